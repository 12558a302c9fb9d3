// Bukkit API stand-in
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    /**
     * No setDurability here, unlike Bukkit.
     */
    private final short durability;
    private int amount;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
