// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private final Location location;

    public Entity(Location location) { this.location = location; }

    public Location getLocation() { return location; }
}
