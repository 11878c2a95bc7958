// Paper API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public Server getServer() { return Bukkit.getServer(); }

    /**
     * Named after the class; Bukkit returns a per-plugin logger.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
}
