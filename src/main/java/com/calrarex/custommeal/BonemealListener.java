/*
 * Turns bone-meal right-clicks on configured, not fully grown plants into counted, staged growth
 * for players who are not op and lack bonemeal.bypass. Two block metadata values, CURRENT_USES and
 * NEEDED_USES, carry the count between clicks. Crops advance their data stage on each click using
 * ConfiguredUses.getStages and PlantUtils.toData, while saplings grow into a tree through
 * PlantUtils' grid checks only once the target is hit. Each handled click costs one item in
 * survival and adventure, shows particles and cancels the vanilla event.
 */
package com.calrarex.custommeal;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.TreeSpecies;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Sapling;
import org.bukkit.metadata.FixedMetadataValue;

public class BonemealListener implements Listener {

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        boolean cancelled = false;
        Player player = event.getPlayer();
        if(!player.hasPermission("bonemeal.bypass") && !player.isOp() && event.getAction() == Action.RIGHT_CLICK_BLOCK && event.hasItem()) {
            ItemStack item = event.getItem();
            // Legacy bone meal is the ink sack with durability 15.
            if (item.getType() == Material.INK_SACK && item.getDurability() == 15) {
                Block clickedBlock = event.getClickedBlock();
                Material blockType = clickedBlock.getType();
                MaterialData blockData = clickedBlock.getState().getData();

                //Handle the crop growing
                if(ConfiguredUses.isConfigured(clickedBlock) && !PlantUtils.isFullyGrown(clickedBlock)) {
                    cancelled = true; //we want to stop the event from being further processed!

                    //make metadata if it isn't there yet
                    if (!clickedBlock.hasMetadata("CURRENT_USES"))
                        clickedBlock.setMetadata("CURRENT_USES", new FixedMetadataValue(CustomMeal.plugin, 1));
                    // CURRENT_USES starts at 1, and the target is drawn once from the configured
                    // range and kept until growth completes, so it does not change between clicks.
                    if (!clickedBlock.hasMetadata("NEEDED_USES"))
                        clickedBlock.setMetadata("NEEDED_USES", new FixedMetadataValue(CustomMeal.plugin, ConfiguredUses.getNeededUses(clickedBlock)));


                    double currentUses = clickedBlock.getMetadata("CURRENT_USES").get(0).asDouble();
                    double neededUses = clickedBlock.getMetadata("NEEDED_USES").get(0).asDouble();

                    // The count is only written back below while it is under the target, so after
                    // completion both keys are gone and the next click starts a new cycle with a
                    // new target.
                    clickedBlock.removeMetadata("CURRENT_USES", CustomMeal.plugin);

                    if (currentUses < neededUses) {

                        // Worked example for CROPS (8 stages) with NEEDED_USES 4: clicks 1, 2 and
                        // 3 give floor(1/4*8-1)=1, floor(2/4*8-1)=3 and floor(3/4*8-1)=5, and
                        // click 4 reaches the else branch, which sets the last stage 7. Saplings
                        // have no visible stages, so they only count clicks.
                        if (!(blockData instanceof Sapling)) {
                            //algorithm for determining the data value of the crop for the growth stages (beetroot and wart counts here)
                            //number of growth stages - 1
                            byte newData = (byte) Math.floor((currentUses / neededUses) * ConfiguredUses.getStages(blockType.name()) - 1);

                            //don't allow negative data
                            newData = newData < 0 ? 0 : newData;

                            clickedBlock.setData(PlantUtils.toData(clickedBlock, newData));
                        }

                        clickedBlock.setMetadata("CURRENT_USES", new FixedMetadataValue(CustomMeal.plugin, currentUses + 1));

                    } else {
                        if (blockData instanceof Sapling) {
                            TreeSpecies species = ((Sapling) blockData).getSpecies();
                            // When canGrow fails (dark oak outside a grid) no tree appears, yet
                            // NEEDED_USES is still cleared and the click still costs an item.
                            if (PlantUtils.canGrow(clickedBlock)) {
                                if (PlantUtils.canGrowBig(clickedBlock)) {
                                    List<Block> saplingGrid = PlantUtils.getTreeGrid(clickedBlock);
                                    Block corner = clickedBlock;
                                    // The smallest x+z is the grid's min-x, min-z corner:
                                    // (4,7),(5,7),(4,8),(5,8) sum to 11, 12, 12, 13. All four
                                    // saplings become air before the tree is generated.
                                    for (Block g : saplingGrid) {
                                        g.setType(Material.AIR);
                                        //a big tree grows from the north west corner
                                        if (g.getX() + g.getZ() < corner.getX() + corner.getZ())
                                            corner = g;
                                    }
                                    corner.getWorld().generateTree(corner.getLocation(), ConfiguredUses.toTreeType(species, true));
                                } else {
                                    clickedBlock.setType(Material.AIR);
                                    clickedBlock.getWorld().generateTree(clickedBlock.getLocation(), ConfiguredUses.toTreeType(species));
                                }
                            }
                        } else
                            clickedBlock.setData(PlantUtils.toData(clickedBlock, (int) (ConfiguredUses.getStages(clickedBlock.getType().name()) - 1)));
                        clickedBlock.removeMetadata("NEEDED_USES", CustomMeal.plugin);
                    }
                }

                if (cancelled) {

                    //handle the item removal in non-creative mode servers
                    if (player.getGameMode() == GameMode.ADVENTURE || player.getGameMode() == GameMode.SURVIVAL) {
                        // Other game modes keep the item. An emptied stack is replaced with air in
                        // whichever hand fired the event.
                        int currentAmount = event.getItem().getAmount();
                        event.getItem().setAmount(currentAmount - 1 < 0 ? 0 : currentAmount - 1);
                        if (currentAmount - 1 <= 0) {
                            if (event.getHand() == EquipmentSlot.OFF_HAND)
                                player.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
                            else
                                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                        }
                    }

                    //play fancy particle animations where crop use is
                    clickedBlock.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, clickedBlock.getLocation().add(0.5, 0, 0.5), 6, 0.2, 0.2, 0.2, 2);

                    //cancel the event as this is just handling growing
                    event.setCancelled(true);
                }
            }
        }
    }
}
