// Paper API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public final class LeatherArmorMeta extends ItemMeta {
    private static final Color UNDYED_LEATHER = Color.fromRGB(0xA06540);

    private Color color;

    public boolean isDyed() { return color != null; }

    public Color getColor() { return isDyed() ? color : UNDYED_LEATHER; }

    public void setColor(Color color) { this.color = color; }
}
