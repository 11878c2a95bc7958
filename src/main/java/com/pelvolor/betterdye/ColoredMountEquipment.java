/*
 * Maps the sixteen dye colors to the colored harness materials. isHarness tests membership in a
 * fixed set, and harnessFor picks the harness for a color. The listener uses both to recolor a
 * harness worn in a mount's body slot.
 */
package com.pelvolor.betterdye;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

final class ColoredMountEquipment {
    /**
     * The set must hold every material harnessFor can return; otherwise a harness that was just
     * recolored would not be recognized on the next dye.
     */
    private static final Set<Material> HARNESSES = EnumSet.of(
            Material.WHITE_HARNESS,
            Material.ORANGE_HARNESS,
            Material.MAGENTA_HARNESS,
            Material.LIGHT_BLUE_HARNESS,
            Material.YELLOW_HARNESS,
            Material.LIME_HARNESS,
            Material.PINK_HARNESS,
            Material.GRAY_HARNESS,
            Material.LIGHT_GRAY_HARNESS,
            Material.CYAN_HARNESS,
            Material.PURPLE_HARNESS,
            Material.BLUE_HARNESS,
            Material.BROWN_HARNESS,
            Material.GREEN_HARNESS,
            Material.RED_HARNESS,
            Material.BLACK_HARNESS
    );

    /**
     * Private constructor, because only static helpers are provided.
     */
    private ColoredMountEquipment() {
    }

    /**
     * Null and empty stacks return false before the set lookup, so callers can pass a body-slot
     * item without checking it first.
     */
    static boolean isHarness(ItemStack stack) {
        return stack != null && !stack.isEmpty() && HARNESSES.contains(stack.getType());
    }

    /**
     * The switch has no default branch and covers each listed DyeColor constant; a null color
     * throws NullPointerException when switched on.
     */
    static Material harnessFor(DyeColor color) {
        return switch (color) {
            case WHITE -> Material.WHITE_HARNESS;
            case ORANGE -> Material.ORANGE_HARNESS;
            case MAGENTA -> Material.MAGENTA_HARNESS;
            case LIGHT_BLUE -> Material.LIGHT_BLUE_HARNESS;
            case YELLOW -> Material.YELLOW_HARNESS;
            case LIME -> Material.LIME_HARNESS;
            case PINK -> Material.PINK_HARNESS;
            case GRAY -> Material.GRAY_HARNESS;
            case LIGHT_GRAY -> Material.LIGHT_GRAY_HARNESS;
            case CYAN -> Material.CYAN_HARNESS;
            case PURPLE -> Material.PURPLE_HARNESS;
            case BLUE -> Material.BLUE_HARNESS;
            case BROWN -> Material.BROWN_HARNESS;
            case GREEN -> Material.GREEN_HARNESS;
            case RED -> Material.RED_HARNESS;
            case BLACK -> Material.BLACK_HARNESS;
        };
    }
}
