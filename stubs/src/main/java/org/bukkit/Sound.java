// Paper API stand-in.
package org.bukkit;

public enum Sound {
    ITEM_DYE_USE
}
