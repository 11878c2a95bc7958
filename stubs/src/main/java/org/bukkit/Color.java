// Paper API stand-in.
package org.bukkit;

public final class Color {
    private final int rgb;

    private Color(int rgb) { this.rgb = rgb; }

    /**
     * Masks extra bits; Bukkit rejects them.
     */
    public static Color fromRGB(int rgb) { return new Color(rgb & 0xFFFFFF); }

    public int asRGB() { return rgb; }

    // The channel-by-channel average of this color and the dyes' colors.
    public Color mixDyes(DyeColor... dyes) {
        // Plain average, without Bukkit's brightness scaling.
        int mixed = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int sum = (rgb >> shift) & 0xFF;
            for (DyeColor dye : dyes) {
                sum += (dye.getColor().rgb >> shift) & 0xFF;
            }
            mixed |= (sum / (dyes.length + 1)) << shift;
        }
        return new Color(mixed);
    }

    @Override
    public boolean equals(Object other) { return other instanceof Color color && color.rgb == rgb; }

    @Override
    public int hashCode() { return rgb; }
}
