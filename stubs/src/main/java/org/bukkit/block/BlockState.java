// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public final class BlockState {
    private final Block block;
    private BlockData data;

    public BlockState(Block block) {
        this.block = block;
        this.data = block.getBlockData();
    }

    public BlockData getBlockData() { return data; }

    public void setType(Material type) { data = type.createBlockData(); }

    public void setBlockData(BlockData data) { this.data = data; }

    // Writes the snapshot back into the world; the plug-in always forces it.
    public boolean update(boolean force, boolean applyPhysics) {
        // Ignores both flags, unlike Bukkit; never fails.
        block.setBlockData(data);
        return true;
    }
}
