// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;

public class LivingEntity extends Entity {
    private final boolean hasBodySlot;
    private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity(Location location, boolean hasBodySlot) {
        super(location);
        this.hasBodySlot = hasBodySlot;
    }

    public boolean canUseEquipmentSlot(EquipmentSlot slot) { return slot != EquipmentSlot.BODY || hasBodySlot; }

    public EntityEquipment getEquipment() { return equipment; }
}
