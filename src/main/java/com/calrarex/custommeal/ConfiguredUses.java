/*
 * Keeps the configured min and max bone-meal uses per plant, keyed by legacy material name for
 * crops and by sapling species name for trees, and answers the listener's questions about them.
 * init fills the static map from the crops and trees config sections. isConfigured and
 * getNeededUses pick the key from the block, getStages gives each crop's stage count, and
 * toTreeType maps a sapling species to the tree to generate.
 */
package com.calrarex.custommeal;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.TreeSpecies;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.material.Sapling;

public class ConfiguredUses {

    /**
     * Each value is {min, max}; -1 in either slot marks the key as disabled.
     */
    private static Map<String, int[]> uses = new HashMap<String, int []>();

    public static void init(Configuration config) {
        ConfigurationSection crops = config.getConfigurationSection("crops");
        ConfigurationSection trees = config.getConfigurationSection("trees");

        Set<String> cropKeys = crops.getKeys(false);
        Set<String> treeKeys = trees.getKeys(false);

        // Entries are only put, never removed, so a key dropped from the config keeps its old
        // range after a reload, and a missing min or max reads as 0. Tree keys go in after crop
        // keys and replace any crop key with the same name.
        for(String cropKey : cropKeys) {
            int minUses = crops.getInt(cropKey + ".min");
            int maxUses = crops.getInt(cropKey + ".max");
            uses.put(cropKey, new int[]{minUses, maxUses});
        }

        for(String treeKey : treeKeys) {
            int minUses = trees.getInt(treeKey + ".min");
            int maxUses = trees.getInt(treeKey + ".max");
            uses.put(treeKey, new int[]{minUses, maxUses});
        }
    }

    public static TreeType toTreeType(TreeSpecies species) {
        return toTreeType(species, false);
    }

    /**
     * The big flag only changes the result for jungle; every other non-generic species maps to the
     * TreeType of the same name.
     */
    public static TreeType toTreeType(TreeSpecies species, boolean big) {
        if(species == TreeSpecies.GENERIC)
            return TreeType.TREE;
        else if(species == TreeSpecies.JUNGLE)
            return !big ? TreeType.SMALL_JUNGLE : TreeType.JUNGLE;
        else
            return TreeType.valueOf(species.name());
    }

    public static int[] getData(String key) {
        return uses.get(key);
    }

    public static int getNeededUses(Block block) {
        if(block.getState().getData() instanceof Sapling)
            return getNeededUses(((Sapling) block.getState().getData()).getSpecies().name());
        return getNeededUses(block.getType().name());
    }

    /**
     * Draws uniformly from min to max inclusive, so min 2 and max 5 gives 2, 3, 4 or 5.
     * Unconfigured keys need one use.
     */
    public static int getNeededUses(String key) {
        if(isConfigured(key))
            return ThreadLocalRandom.current().nextInt(uses.get(key)[0], uses.get(key)[1] + 1);
        return 1;
    }

    /**
     * The value minus one is the highest stage data value; unknown names return 0.
     */
    public static double getStages(String key) {
        switch(key) {
            case "BEETROOT_BLOCK":
                return 4; //number of growth stages
            case "NETHER_WARTS":
                return 4; //number of growth stages
            case "COCOA":
                return 3; //number of growth stages
            case "CROPS":
            case "CARROT":
            case "POTATO":
            case "MELON_STEM":
            case "PUMPKIN_STEM":
                return 8; //number of growth stages
            default:
                return 0;
        }
    }

    public static boolean isConfigured(Block block) {
        if(block.getState().getData() instanceof Sapling)
            return isConfigured(((Sapling) block.getState().getData()).getSpecies().name());
        return isConfigured(block.getType().name());
    }

    public static boolean isConfigured(String key) {
        return uses.get(key) != null && uses.get(key)[0] != -1 && uses.get(key)[1] != -1;
    }

}
