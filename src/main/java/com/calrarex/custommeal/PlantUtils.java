/*
 * Inspects plant blocks for the listener: stage checks and stage encoding for crops, and the 2x2
 * sapling grid search that decides whether and how a sapling becomes a tree. canGrow, canGrowBig
 * and isInGrid all rest on getTreeGrid, which uses the diagonal neighbours from getAdjacentBlocks
 * and compares species with matchesSpecies.
 */
package com.calrarex.custommeal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.material.Sapling;
import org.bukkit.util.Vector;

public class PlantUtils {

    //basic boolean evaluation of growth stage highest number if it is non-standard amount of growth
    public static boolean isFullyGrown(Block block) {
        if(block.getState().getData() instanceof Sapling)
            return false;
        // Unconfigured blocks count as fully grown, so the listener leaves them alone. Saplings,
        // checked above, never do, so they always keep counting.
        if(ConfiguredUses.isConfigured(block.getType().name())) {
            // Cocoa's stage is data >> 2, so with 3 stages it is full at stage 2.
            if ((block.getType() == Material.COCOA ? block.getData() >> 2 : block.getData()) >= ConfiguredUses.getStages(block.getType().name()) - 1)
                return true;
            else
                return false;
        } else {
            return true;
        }
    }

    //cocoa's stage sits above its two facing bits
    public static byte toData(Block block, int stage) {
        // Example: cocoa at data 3 (stage 0, facing 3) set to stage 1 becomes 1<<2|3 = 7. Other
        // crops store the stage directly.
        return (byte) (block.getType() == Material.COCOA ? stage << 2 | block.getData() & 3 : stage);
    }

    //get the adjacent blocks to a block, optionally only the diagonals
    public static List<Block> getAdjacentBlocks(Block block, boolean diagonalOnly) {
        // The four diagonals come first, so diagonalOnly just stops after them, and getTreeGrid
        // tries them in the order SW, SE, NE, NW.
        List<Block> result = new ArrayList<Block>();
        result.add(block.getRelative(BlockFace.SOUTH_WEST));
        result.add(block.getRelative(BlockFace.SOUTH_EAST));
        result.add(block.getRelative(BlockFace.NORTH_EAST));
        result.add(block.getRelative(BlockFace.NORTH_WEST));
        if(!diagonalOnly) {
            result.add(block.getRelative(BlockFace.NORTH));
            result.add(block.getRelative(BlockFace.WEST));
            result.add(block.getRelative(BlockFace.EAST));
            result.add(block.getRelative(BlockFace.SOUTH));
        }
        return result;
    }

    //check if the sapling is the submember of the 2x2 growing grid (for big trees)
    //returns the blocks of the grid, or null if there is none
    public static List<Block> getTreeGrid(Block block) {
        if(isSapling(block)) {
            List<Block> diagonals = getAdjacentBlocks(block, true);
            for(Block b : diagonals) {
                if(matchesSpecies(block, b)) {
                    // For a north-east diagonal the difference is (1,0,-1), so the other two
                    // corners checked are the block's z-1 and x+1 neighbours. Only the same y
                    // level is searched, and the first matching diagonal wins.
                    Vector difference = b.getLocation().subtract(block.getLocation()).toVector();

                    if(
                            matchesSpecies(b, block.getRelative(0, 0, difference.getBlockZ())) &&
                            matchesSpecies(b, block.getRelative(difference.getBlockX(), 0, 0))
                    )
                        return Arrays.asList(
                                block,
                                b,
                                block.getRelative(0, 0, difference.getBlockZ()),
                                block.getRelative(difference.getBlockX(), 0, 0)
                        );
                 }
            }
            return null;
        }
        return null;
    }

    public static boolean canGrow(Block block) {
        if(isSapling(block)) {
            TreeSpecies species = getTreeSpecies(block);
            // Only dark oak needs a full 2x2 grid to grow; every other sapling species can grow
            // alone.
            if(species == TreeSpecies.DARK_OAK)
                return isInGrid(block);
            else
                return true;
        }
        return false;
    }

    public static boolean canGrowBig(Block block) {
        if(isSapling(block)) {
            // Jungle, redwood and dark oak saplings in a 2x2 grid of their species grow big;
            // others never do.
            switch(getTreeSpecies(block)) {
                case JUNGLE:
                case REDWOOD:
                case DARK_OAK:
                    return isInGrid(block);
                default: return false;
            }
        }
        return false;
    }

    public static TreeSpecies getTreeSpecies(Block block) {
        if(isSapling(block))
            return ((Sapling)block.getState().getData()).getSpecies();
        return null;
    }

    public static boolean isInGrid(Block block) {
        if(getTreeGrid(block) != null)
            return true;
        return false;
    }

    public static boolean isSapling(Block block) {
        return block.getState().getData() instanceof Sapling;
    }

    public static boolean matchesSpecies(Block sapling, Block otherSapling) {
        if(isSapling(sapling) && isSapling(otherSapling) && getTreeSpecies(sapling) == getTreeSpecies(otherSapling))
            return true;
        return false;
    }

}
