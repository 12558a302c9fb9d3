// Bukkit API stand-in
package org.bukkit.inventory;

public class PlayerInventory {

    private ItemStack itemInMainHand, itemInOffHand;

    /**
     * Null until set; Bukkit gives air instead.
     */
    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }

    public ItemStack getItemInOffHand() {
        return itemInOffHand;
    }

    public void setItemInOffHand(ItemStack item) {
        itemInOffHand = item;
    }
}
