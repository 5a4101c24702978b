package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's Plugin: what one plug-in asks of another. */
public interface Plugin {

	String getName();

	boolean isEnabled();

	Server getServer();

	FileConfiguration getConfig();
}
