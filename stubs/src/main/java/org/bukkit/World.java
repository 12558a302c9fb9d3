// stand-in for a Minecraft world: records trees without shaping them
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    public final Map<Block, TreeType> trees = new HashMap<Block, TreeType>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    /**
     * Unlike Bukkit, always succeeds, only setting the trunk block to LOG.
     */
    public boolean generateTree(Location location, TreeType type) {
        Block trunk = location.getBlock();
        trunk.setType(Material.LOG);
        trees.put(trunk, type);
        return true;
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
    }
}
