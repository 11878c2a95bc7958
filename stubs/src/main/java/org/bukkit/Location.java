// Paper API stand-in.
package org.bukkit;

public final class Location {
    private final World world;

    /**
     * Coordinates are dropped here.
     */
    public Location(World world, double x, double y, double z) { this.world = world; }

    public World getWorld() { return world; }
}
