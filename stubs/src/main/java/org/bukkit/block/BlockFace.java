// Paper API stand-in.
package org.bukkit.block;

/**
 * Bukkit also has UP, DOWN and others.
 */
public enum BlockFace {
    // Declared in opposite pairs.
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    EAST(1, 0, 0),
    WEST(-1, 0, 0);

    final int modX;
    final int modY;
    final int modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }

    public BlockFace getOppositeFace() { return values()[ordinal() ^ 1]; }
}
