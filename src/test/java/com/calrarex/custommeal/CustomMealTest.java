package com.calrarex.custommeal;

import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomMealTest extends Example {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    //saveDefaultConfig leaves this one alone
    private File config(String crops, String trees) throws Exception {
        Files.write(new File(folder.getRoot(), "config.yml").toPath(), ("crops: {" + crops + "}\ntrees: {" + trees + "}").getBytes());
        return folder.getRoot();
    }

    @Test
    public void enablesWithDefaultConfigAndCommand() throws Exception {
        assertEquals(2, server.loadPlugin(folder.getRoot()).getConfig().getInt("crops.CROPS.min"));
        assertEquals(3, CustomMeal.plugin.getConfig().getInt("trees.DARK_OAK.min"));
        Player player = new Player(SURVIVAL);
        server.dispatchCommand(player, "custombonemeal help");
        assertEquals(ChatColor.RED + "/custombonemeal reload", player.messages.get(0));
    }

    @Test
    public void growsCropsStageByStage() throws Exception {
        server.loadPlugin(config("CROPS: {min: 3, max: 3}, NETHER_WARTS: {min: 2, max: 2}", ""));
        Player player = player(SURVIVAL, 15);
        Block wheat = plant(0, 0, Material.CROPS, 0), wart = plant(1, 0, Material.NETHER_WARTS, 0);
        for(int stage : new int[]{1, 4, 7}) {
            assertTrue(use(player, wheat));
            assertEquals(stage, wheat.getData());
        }
        assertEquals(Material.AIR, player.getInventory().getItemInMainHand().getType());
        player = player(SURVIVAL, 15);
        for(int stage : new int[]{1, 3}) {
            use(player, wart);
            assertEquals(stage, wart.getData());
        }
    }

    @Test
    public void leavesPlantsAloneOutsideTheRules() throws Exception {
        server.loadPlugin(config("CROPS: {min: 3, max: 3}, CARROT: {min: -1, max: -1}", ""));
        Player survival = player(SURVIVAL, 15), op = player(SURVIVAL, 15), bypass = player(SURVIVAL, 15), inkSac = player(SURVIVAL, 0);
        op.op = true;
        bypass.permissions.add("bonemeal.bypass");
        Block grown = plant(0, 0, Material.CROPS, 7), carrot = plant(1, 0, Material.CARROT, 0), wheat = plant(2, 0, Material.CROPS, 0);
        for(Object[] click : new Object[][]{{survival, grown}, {survival, carrot}, {op, wheat}, {bypass, wheat}, {inkSac, wheat}})
            assertFalse(use((Player) click[0], (Block) click[1]));
        assertEquals(7, grown.getData());
        assertEquals(0, carrot.getData());
        assertEquals(0, wheat.getData());
        Player creative = player(CREATIVE, 15);
        assertTrue(use(creative, wheat));
        assertEquals(1, wheat.getData());
        assertEquals(3, creative.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    public void growsSaplingsIntoTrees() throws Exception {
        server.loadPlugin(config("", "BIRCH: {min: 2, max: 2}, JUNGLE: {min: 1, max: 1}, DARK_OAK: {min: 1, max: 1}"));
        Player player = player(SURVIVAL, 15);
        Block birch = plant(0, 0, Material.SAPLING, TreeSpecies.BIRCH.ordinal());
        assertTrue(use(player, birch));
        assertEquals(Material.SAPLING, birch.getType());
        use(player, birch);
        assertEquals(TreeType.BIRCH, world.trees.get(birch));

        int jungle = TreeSpecies.JUNGLE.ordinal();
        Block[] grid = {plant(10, 0, Material.SAPLING, jungle), plant(11, 0, Material.SAPLING, jungle), plant(10, 1, Material.SAPLING, jungle), plant(11, 1, Material.SAPLING, jungle)};
        Block lone = plant(20, 0, Material.SAPLING, jungle), darkOak = plant(30, 0, Material.SAPLING, TreeSpecies.DARK_OAK.ordinal());
        use(player, grid[0]);
        for(Block block : grid)
            assertEquals(TreeType.JUNGLE, world.trees.get(block));
        player = player(SURVIVAL, 15);
        use(player, lone);
        assertEquals(TreeType.SMALL_JUNGLE, world.trees.get(lone));
        assertTrue(use(player, darkOak));
        assertNull(world.trees.get(darkOak));
    }

    @Test
    public void reloadsOnlyOnReload() throws Exception {
        server.loadPlugin(config("CROPS: {min: 3, max: 3}", ""));
        config("CROPS: {min: 1, max: 1}", "");
        Player player = player(SURVIVAL, 15);
        server.dispatchCommand(player, "custombonemeal");
        Block wheat = plant(0, 0, Material.CROPS, 0), next = plant(1, 0, Material.CROPS, 0);
        use(player, wheat);
        assertEquals(1, wheat.getData());
        server.dispatchCommand(player, "custombonemeal reload");
        use(player, next);
        assertEquals(7, next.getData());
        assertEquals(ChatColor.RED + "/custombonemeal reload", player.messages.get(0));
        assertEquals(ChatColor.GREEN + "Configuration reloaded.", player.messages.get(1));
    }
}
