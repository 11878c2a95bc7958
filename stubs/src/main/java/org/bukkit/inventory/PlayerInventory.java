// Paper API stand-in.
package org.bukkit.inventory;

public final class PlayerInventory {
    private ItemStack itemInMainHand = ItemStack.empty();

    public ItemStack getItemInMainHand() { return itemInMainHand; }

    /**
     * Keeps a null as is; Bukkit would store an empty hand.
     */
    public void setItemInMainHand(ItemStack item) { this.itemInMainHand = item; }
}
