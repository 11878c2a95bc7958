// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public final class Horse extends LivingEntity {
    private boolean tamed;

    public Horse(Location location) { super(location, true); }

    public boolean isTamed() { return tamed; }

    public void setTamed(boolean tamed) { this.tamed = tamed; }
}
