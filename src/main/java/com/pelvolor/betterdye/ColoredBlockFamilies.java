package com.pelvolor.betterdye;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Lookup helpers for the block families that come in the sixteen dye colors.
 */
final class ColoredBlockFamilies {
    // Each family's materials are named COLOR_FAMILY, e.g. RED_WOOL.
    private static final List<String> FAMILIES = List.of(
            "WOOL", "CARPET", "TERRACOTTA", "GLAZED_TERRACOTTA", "CONCRETE", "CONCRETE_POWDER", "STAINED_GLASS",
            "STAINED_GLASS_PANE", "BED", "SHULKER_BOX", "CANDLE", "CANDLE_CAKE", "BANNER", "WALL_BANNER");

    // Each colored material maps to its family, indexed by DyeColor ordinal; exact names keep apart
    // families whose names overlap, such as glazed terracotta.
    private static final Map<Material, Material[]> FAMILY_OF = new EnumMap<>(Material.class);

    static {
        for (String family : FAMILIES) {
            Material[] members = new Material[DyeColor.values().length];
            for (DyeColor color : DyeColor.values()) {
                // valueOf throws for a missing name, so a family without all sixteen colors fails
                // class loading.
                members[color.ordinal()] = Material.valueOf(color.name() + "_" + family);
                // All members of a family share one array, so == on the arrays tests family
                // membership.
                FAMILY_OF.put(members[color.ordinal()], members);
            }
        }
    }

    private ColoredBlockFamilies() {
    }

    /**
     * Returns the member of the type's family in the given color, or null when the type has no
     * colored variant.
     */
    static Material targetFor(Material type, DyeColor color) {
        Material[] family = FAMILY_OF.get(type);
        // For example RED_WOOL with BLUE gives BLUE_WOOL; a type already in that color returns
        // itself.
        return family == null ? null : family[color.ordinal()];
    }

    /**
     * Null and empty stacks count as not a carpet.
     */
    static boolean isColoredCarpet(ItemStack stack) {
        // A type in no family gives null, which never equals the carpet array.
        return stack != null && !stack.isEmpty() && FAMILY_OF.get(stack.getType()) == FAMILY_OF.get(Material.WHITE_CARPET);
    }

    /**
     * Covers every DyeColor constant, so a carpet is always returned.
     */
    static Material carpetFor(DyeColor color) {
        return targetFor(Material.WHITE_CARPET, color);
    }
}
