// Bukkit API stand-in
package org.bukkit.block;

public enum BlockFace {
    /**
     * Bukkit also has UP, DOWN and more faces.
     */
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0),
    NORTH_EAST(1, -1), NORTH_WEST(-1, -1), SOUTH_EAST(1, 1), SOUTH_WEST(-1, 1);

    final int modX, modZ;

    BlockFace(int modX, int modZ) {
        this.modX = modX;
        this.modZ = modZ;
    }
}
