// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public final class ItemStack {
    private final Material type;
    private int amount;
    private Color leatherColor;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static ItemStack empty() { return new ItemStack(Material.AIR, 0); }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public boolean isEmpty() { return type == Material.AIR || amount <= 0; }

    public ItemStack asOne() {
        ItemStack one = withType(type);
        one.amount = 1;
        return one;
    }

    public ItemStack withType(Material type) {
        ItemStack copy = new ItemStack(type, amount);
        copy.leatherColor = leatherColor;
        return copy;
    }

    public ItemMeta getItemMeta() {
        // Only leather horse armor gets LeatherArmorMeta here; Bukkit also gives it to leather
        // armor, and null for air.
        if (type != Material.LEATHER_HORSE_ARMOR) {
            return new ItemMeta();
        }
        LeatherArmorMeta meta = new LeatherArmorMeta();
        meta.setColor(leatherColor);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) { leatherColor = meta instanceof LeatherArmorMeta leather && leather.isDyed() ? leather.getColor() : null; }
}
