/*
 * Checks the bone-meal plug-in end to end on the stub server. Every test loads it into a JUnit
 * temporary folder, most after writing a config.yml that gives crops and trees min and max use
 * counts. Each test then fires right-clicks through the Example helpers and checks block data,
 * remaining stacks, the trees World records and command replies. Loading must come before any use
 * call, because the PluginManager starts with no listeners and nothing would be cancelled. The
 * inherited hand field decides which held stack each event reads.
 */
package com.calrarex.custommeal;

import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomMealTest extends Example {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes crops and trees as YAML flow maps, so an empty argument gives an empty map:
     * config("", "") writes crops: {} and trees: {}. It returns the folder root, which loadPlugin
     * takes as the data folder, and a second call overwrites the same file.
     */
    private File config(String crops, String trees) throws Exception {
        Files.write(new File(folder.getRoot(), "config.yml").toPath(), ("crops: {" + crops + "}\ntrees: {" + trees + "}").getBytes());
        return folder.getRoot();
    }

    @Test
    public void enablesWithDefaultConfig() throws Exception {
        // No config.yml is written first, so the 2 must come from the plug-in's bundled default
        // config.
        assertEquals(2, server.loadPlugin(folder.getRoot()).getConfig().getInt("crops.CROPS.min"));
    }

    @Test
    public void growsCropsStageByStage() throws Exception {
        server.loadPlugin(config("CROPS: {min: 3, max: 3}, NETHER_WARTS: {min: 2, max: 2}, COCOA: {min: 2, max: 2}", ""));
        Player player = player(SURVIVAL, 15);
        // Cocoa starts at data 2, and the later check expects its low two bits to survive growth.
        Block wheat = plant(0, 0, Material.CROPS, 0), wart = plant(1, 0, Material.NETHER_WARTS, 0), cocoa = plant(2, 0, Material.COCOA, 2);
        // Three uses at min and max 3 take wheat from 0 to 7, each one cancelled, with stages 1, 4
        // and 7 in turn.
        for(int stage : new int[]{1, 4, 7}) {
            assertTrue(use(player, wheat));
            assertEquals(stage, wheat.getData());
        }
        // Those three uses spent all three sacs, so the hand is left as air.
        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
        // A fresh player with three sacs, since the first one's hand is now empty.
        player = player(SURVIVAL, 15);
        // Wart passes 1 and ends at 3 after two uses; these calls are not checked for
        // cancellation.
        for(int stage : new int[]{1, 3}) {
            use(player, wart);
            assertEquals(stage, wart.getData());
        }
        //off-hand bone meal; the pod keeps its facing
        player = player(SURVIVAL, 0);
        // The main hand keeps three plain ink sacs at durability 0, so only the off-hand stack can
        // act as bone meal.
        player.getInventory().setItemInOffHand(new ItemStack(Material.INK_SACK, 2, (short) 15));
        // Stays OFF_HAND for the rest of this test; JUnit builds a new instance for the next test,
        // which starts at HAND again.
        hand = EquipmentSlot.OFF_HAND;
        // The first use is cancelled yet leaves data at 2; the second gives 10, whose low two bits
        // are still 2.
        for(int data : new int[]{2, 10}) {
            assertTrue(use(player, cocoa));
            assertEquals(data, cocoa.getData());
        }
        assertEquals(Material.AIR, player.getInventory().getItemInOffHand().getType());
        // The main-hand sacs stay at 3, so nothing was taken from the hand not in use.
        assertEquals(3, player.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    public void leavesPlantsAloneOutsideTheRules() throws Exception {
        // CARROT is listed with min and max -1, yet the loop below expects it to be left alone.
        server.loadPlugin(config("CROPS: {min: 3, max: 3}, CARROT: {min: -1, max: -1}", ""));
        // Apart from survival, each player has one reason to be ignored: op status, the
        // bonemeal.bypass permission, or durability 0, an ink sac rather than bone meal.
        Player survival = player(SURVIVAL, 15), op = player(SURVIVAL, 15), bypass = player(SURVIVAL, 15), inkSac = player(SURVIVAL, 0);
        op.op = true;
        bypass.permissions.add("bonemeal.bypass");
        Block grown = plant(0, 0, Material.CROPS, 7), carrot = plant(1, 0, Material.CARROT, 0), wheat = plant(2, 0, Material.CROPS, 0);
        // None of these five clicks is cancelled, so the wheat at (2,0) is still at 0 for the
        // creative check.
        for(Object[] click : new Object[][]{{survival, grown}, {survival, carrot}, {op, wheat}, {bypass, wheat}, {inkSac, wheat}})
            assertFalse(use((Player) click[0], (Block) click[1]));
        Player creative = player(CREATIVE, 15);
        // A creative player is still served: the use is cancelled and wheat moves to 1, but the
        // stack stays at 3.
        assertTrue(use(creative, wheat));
        assertEquals(1, wheat.getData());
        assertEquals(3, creative.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    public void growsSaplingsIntoTrees() throws Exception {
        server.loadPlugin(config("", "BIRCH: {min: 2, max: 2}, JUNGLE: {min: 1, max: 1}, DARK_OAK: {min: 1, max: 1}"));
        Player player = player(SURVIVAL, 15);
        Block birch = plant(0, 0, Material.SAPLING, TreeSpecies.BIRCH.ordinal());
        // With min 2, the first use is cancelled but leaves a sapling in place.
        assertTrue(use(player, birch));
        assertEquals(Material.SAPLING, birch.getType());
        use(player, birch);
        // The second use records BIRCH under the sapling's own block, since the stub World keys
        // trees by the trunk block.
        assertEquals(TreeType.BIRCH, world.trees.get(birch));

        int jungle = TreeSpecies.JUNGLE.ordinal();
        // Builds a 2x2 jungle square: i from 0 to 3 gives (10,0), (11,0), (10,1) and (11,1).
        for(int i = 0; i < 4; i++)
            plant(10 + i % 2, i / 2, Material.SAPLING, jungle);
        Block lone = plant(20, 0, Material.SAPLING, jungle), darkOak = plant(30, 0, Material.SAPLING, TreeSpecies.DARK_OAK.ordinal());
        //one tree, from the north west corner
        use(player, world.getBlockAt(11, 64, 1));
        // The click was on (11,1), yet the tree is keyed at (10,0), the smallest x and z, since
        // north and west are -z and -x in BlockFace.
        assertEquals(TreeType.JUNGLE, world.trees.get(world.getBlockAt(10, 64, 0)));
        // Birch took two uses and jungle one, which empties three sacs, hence a new player.
        player = player(SURVIVAL, 15);
        use(player, lone);
        // A jungle sapling without a 2x2 square gives SMALL_JUNGLE.
        assertEquals(TreeType.SMALL_JUNGLE, world.trees.get(lone));
        // A lone dark oak use is cancelled but grows nothing.
        assertTrue(use(player, darkOak));
        assertFalse(world.trees.containsKey(darkOak));
        // Birch, the jungle square and the lone jungle; the dark oak adds none.
        assertEquals(3, world.trees.size());
    }

    @Test
    public void reloadsOnlyOnReload() throws Exception {
        server.loadPlugin(config("CROPS: {min: 3, max: 3}", ""));
        // The file is rewritten after loading, so the plug-in must still hold 3 until told to
        // reload.
        config("CROPS: {min: 1, max: 1}", "");
        Player player = new Player(SURVIVAL);
        // The bare command only answers with usage and must not reload.
        server.dispatchCommand(player, "custombonemeal");
        assertEquals(3, ConfiguredUses.getData("CROPS")[0]);
        server.dispatchCommand(player, "custombonemeal reload");
        assertEquals(1, ConfiguredUses.getData("CROPS")[0]);
        // Replies are kept in order: red usage from the bare command, then green confirmation from
        // reload.
        assertEquals(ChatColor.RED + "/custombonemeal reload", player.messages.get(0));
        assertEquals(ChatColor.GREEN + "Configuration reloaded.", player.messages.get(1));
    }
}
