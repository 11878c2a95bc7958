// Paper API stand-in.
package org.bukkit.block.data.type;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public final class Bed extends BlockData {
    public enum Part {
        HEAD, FOOT
    }

    private Part part = Part.FOOT;
    private BlockFace facing = BlockFace.NORTH;

    public Bed(Material material) { super(material); }

    public Part getPart() { return part; }

    public void setPart(Part part) { this.part = part; }

    public BlockFace getFacing() { return facing; }

    public void setFacing(BlockFace facing) { this.facing = facing; }

    @Override
    public void copyTo(BlockData other) {
        // Copies only part and facing; Bukkit also copies occupied.
        if (other instanceof Bed bed) {
            bed.part = part;
            bed.facing = facing;
        }
    }
}
