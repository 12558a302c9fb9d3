// Bukkit API stand-in
package org.bukkit.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.World;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Sapling;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class Block {

    private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        data = 0;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public BlockState getState() {
        // Only saplings get typed data here; Bukkit also types other blocks, such as Crops or
        // CocoaPlant.
        return new BlockState(type == Material.SAPLING ? new Sapling(TreeSpecies.values()[data]) : new MaterialData());
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.modX, 0, face.modZ);
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return hasMetadata(key) ? Collections.singletonList(metadata.get(key)) : Collections.<MetadataValue>emptyList();
    }

    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    public void removeMetadata(String key, Plugin owner) {
        // The owner is ignored; Bukkit removes only that plugin's value.
        metadata.remove(key);
    }
}
