/*
 * On enable, builds one BlockRecolorService with the plugin logger and registers a listener that
 * uses it. Enabling and disabling each log one line.
 */
package com.pelvolor.betterdye;

import org.bukkit.plugin.java.JavaPlugin;

public final class GiacomosBetterDyePlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        BlockRecolorService blockRecolorService = new BlockRecolorService(getLogger());
        getServer().getPluginManager().registerEvents(new DyeInteractionListener(blockRecolorService), this);
        getLogger().info("Rowan's Better Dye Plugin enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("Rowan's Better Dye Plugin disabled.");
    }
}
