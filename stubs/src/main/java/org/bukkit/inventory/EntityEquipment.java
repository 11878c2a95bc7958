// Paper API stand-in.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

public final class EntityEquipment {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public ItemStack getItem(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.empty()); }

    /**
     * Ignores silent; Bukkit mutes equip sounds.
     */
    public void setItem(EquipmentSlot slot, ItemStack item, boolean silent) { items.put(slot, item); }
}
