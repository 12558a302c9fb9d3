/*
 * Shared fixture for the tests and a runnable demo. Each instance owns one stub Server and World,
 * and a hand slot that use passes into every PlayerInteractEvent. plant puts a block of a given
 * type and data at y 64, player gives three ink sacs of a chosen durability, and use fires one
 * right-click. main loads the plug-in on a fresh temporary folder, bone-meals wheat and then a
 * birch sapling until PlantUtils reports each grown, and prints the recorded tree and the command
 * replies.
 */
package com.calrarex.custommeal;

import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeSpecies;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

//a player bone-meals wheat and a sapling until grown
public class Example {

    final Server server = new Server();
    final World world = new World();
    /**
     * Read by use for every event; tests set OFF_HAND to make events take the off-hand stack.
     */
    EquipmentSlot hand = EquipmentSlot.HAND;

    /**
     * Every block sits at y 64, so x and z alone address it, and the same coordinates always
     * return the same Block from World.
     */
    Block plant(int x, int z, Material type, int data) {
        Block block = world.getBlockAt(x, 64, z);
        // setType must come first, since the stub Block.setType resets data to 0 and would wipe
        // the value set below.
        block.setType(type);
        block.setData((byte) data);
        return block;
    }

    //three ink sacs; bone meal at durability 15
    Player player(GameMode mode, int durability) {
        Player player = new Player(mode);
        player.getInventory().setItemInMainHand(new ItemStack(Material.INK_SACK, 3, (short) durability));
        return player;
    }

    //true if the plug-in cancelled the right-click
    boolean use(Player player, Block block) throws Exception {
        // callEvent runs every listener before returning, so the cancelled flag is final when
        // read.
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, hand);
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        Example example = new Example();
        // A new temporary folder has no config.yml, so the plug-in runs on its bundled defaults.
        example.server.loadPlugin(Files.createTempDirectory("custommeal").toFile());
        Player player = example.player(GameMode.SURVIVAL, 15);
        // Raises the stack to 64 so that repeated uses have items to spend.
        player.getInventory().getItemInMainHand().setAmount(64);
        Block sapling = example.plant(5, 0, Material.SAPLING, TreeSpecies.BIRCH.ordinal());
        for(Block block : new Block[]{example.plant(0, 0, Material.CROPS, 0), sapling}) {
            while(!PlantUtils.isFullyGrown(block)) {
                example.use(player, block);
                System.out.println(block.getType() + " data " + block.getData());
            }
        }
        System.out.println("tree grown: " + example.world.trees.get(sapling));
        // The reload reply is recorded before the bare command's usage reply, and both print in
        // that order.
        example.server.dispatchCommand(player, "custombonemeal reload");
        example.server.dispatchCommand(player, "custombonemeal");
        for(String message : player.messages)
            System.out.println("answer: " + message);
    }
}
