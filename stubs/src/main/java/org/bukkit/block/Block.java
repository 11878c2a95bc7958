// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public final class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private BlockData data = Material.AIR.createBlockData();

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return data.getMaterial(); }

    /**
     * Runs no physics, unlike Bukkit's setType.
     */
    public void setType(Material type) { data = type.createBlockData(); }

    public BlockData getBlockData() { return data; }

    public void setBlockData(BlockData data) { this.data = data; }

    public BlockState getState() { return new BlockState(this); }

    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ); }

    public Location getLocation() { return new Location(world, x, y, z); }

    public World getWorld() { return world; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
