// Bukkit API stand-in
package org.bukkit.inventory;

public class PlayerInventory {

    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
