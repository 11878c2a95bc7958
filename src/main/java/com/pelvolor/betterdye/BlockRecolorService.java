/*
 * Swaps a block's material for a differently colored one while keeping its other block-state
 * properties, and puts the block back if the write is refused. recolor screens out null and no-op
 * requests, then sends beds down a path that checks and rewrites both halves together, and every
 * other block down a single-block path. Each path takes a rollback snapshot before writing. Any
 * runtime exception is logged with the block's world and coordinates and reported as false instead
 * of reaching the caller.
 */
package com.pelvolor.betterdye;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Bed;

final class BlockRecolorService {
    /**
     * The constructor rejects null, so the logging calls below never need a null check.
     */
    private final Logger logger;

    BlockRecolorService(Logger logger) {
        if (logger == null) {
            throw new IllegalArgumentException("logger cannot be null");
        }

        this.logger = logger;
    }

    /**
     * Returns true only when the world was actually changed. False covers null arguments, a block
     * already of targetType, refused updates and caught exceptions, so a caller can use the result
     * to decide whether to spend the dye.
     */
    boolean recolor(Block block, Material targetType) {
        if (block == null || targetType == null) {
            return false;
        }

        if (block.getType() == targetType) {
            return false;
        }

        try {
            // The test is on the current block data, not the material, so any bed-shaped data
            // takes the two-half path.
            if (block.getBlockData() instanceof Bed) {
                return recolorBed(block, targetType);
            }
            return recolorSingleBlock(block, targetType);
        } catch (RuntimeException exception) {
            logger.log(Level.SEVERE, "Unable to recolor " + block.getType() + " at " + formatLocation(block), exception);
            return false;
        }
    }

    private boolean recolorSingleBlock(Block block, Material targetType) {
        // Two separate snapshots are needed: one is edited into the replacement and the other
        // stays untouched as the state to restore. Both writes use update(true, false), which
        // forces the type change and skips physics updates.
        BlockState rollbackSnapshot = block.getState();
        BlockState replacement = block.getState();
        // Built from the existing data so shared properties, such as facing, carry over to the new
        // material.
        BlockData targetData = createTargetData(targetType, replacement.getBlockData());
        replacement.setType(targetType);
        replacement.setBlockData(targetData);

        if (replacement.update(true, false)) {
            return true;
        }

        if (!rollbackSnapshot.update(true, false)) {
            logger.severe("Unable to roll back recoloring at " + formatLocation(block));
        }
        return false;
    }

    /**
     * A bed's foot faces toward its head, so the other half is one step along the facing from the
     * foot and one step against it from the head; for example, a foot facing NORTH has its head
     * directly north of it.
     */
    private boolean recolorBed(Block clickedBlock, Material targetType) {
        if (!(clickedBlock.getBlockData() instanceof Bed clickedBed)) {
            return false;
        }

        Block connectedBlock = clickedBed.getPart() == Bed.Part.FOOT
                ? clickedBlock.getRelative(clickedBed.getFacing())
                : clickedBlock.getRelative(clickedBed.getFacing().getOppositeFace());

        // Refuses unless the neighbor is the opposite half with the same facing, so a lone or
        // mismatched half is never recolored.
        if (!(connectedBlock.getBlockData() instanceof Bed connectedBed)
                || connectedBed.getPart() == clickedBed.getPart()
                || connectedBed.getFacing() != clickedBed.getFacing()) {
            return false;
        }

        // Head and foot are resolved regardless of which half was clicked, so the head is always
        // written first.
        Block headBlock = clickedBed.getPart() == Bed.Part.HEAD ? clickedBlock : connectedBlock;
        Block footBlock = clickedBed.getPart() == Bed.Part.FOOT ? clickedBlock : connectedBlock;

        BlockState headRollback = headBlock.getState();
        BlockState footRollback = footBlock.getState();
        BlockState headReplacement = headBlock.getState();
        BlockState footReplacement = footBlock.getState();

        BlockData newHeadData = createTargetData(targetType, headReplacement.getBlockData());
        BlockData newFootData = createTargetData(targetType, footReplacement.getBlockData());
        headReplacement.setType(targetType);
        headReplacement.setBlockData(newHeadData);
        footReplacement.setType(targetType);
        footReplacement.setBlockData(newFootData);

        // If the head write fails, nothing has changed yet, so there is nothing to roll back.
        if (!headReplacement.update(true, false)) {
            return false;
        }

        if (footReplacement.update(true, false)) {
            return true;
        }

        // The head was already changed, so restore both halves to keep the bed consistent.
        boolean headRestored = headRollback.update(true, false);
        boolean footRestored = footRollback.update(true, false);
        if (!headRestored || !footRestored) {
            logger.severe("Unable to roll back both halves of the bed at " + formatLocation(clickedBlock));
        }
        return false;
    }

    /**
     * createBlockData starts from the target's defaults, and copyTo then overwrites only the
     * properties both block types share.
     */
    private BlockData createTargetData(Material targetType, BlockData sourceData) {
        BlockData targetData = targetType.createBlockData();
        sourceData.copyTo(targetData);
        return targetData;
    }

    /**
     * Produces text such as "world 10,64,-3" for log messages.
     */
    private String formatLocation(Block block) {
        return block.getWorld().getName() + " " + block.getX() + "," + block.getY() + "," + block.getZ();
    }
}
