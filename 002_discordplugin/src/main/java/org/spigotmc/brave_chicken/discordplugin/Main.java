/*
 * Plugin entry point that wires the discord and setdiscord commands to their handlers and keeps
 * the configured discord value in a static field those handlers share, writing it back to the
 * config on disable.
 */
package org.spigotmc.brave_chicken.discordplugin;

import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.brave_chicken.discordplugin.commands.DiscordCmd;
import org.spigotmc.brave_chicken.discordplugin.commands.SetDiscordCmd;

public class Main extends JavaPlugin {
	
	/**
	 * Read from config on enable and changed at runtime by SetDiscordCmd; saved again in
	 * onDisable.
	 */
	public static String discord;

    @Override
    public void onEnable() {
        System.out.println("[DiscordPlugin] DiscordPlugin is turned on!");
        System.out.println("[DiscordPlugin] Created by Sample_Maker");
        getCommand("discord").setExecutor(new DiscordCmd());
        getCommand("setdiscord").setExecutor(new SetDiscordCmd());
        getConfig().addDefault("discord", "");
        getConfig().options().copyDefaults(true);
        saveConfig();
        discord = getConfig().getString("discord");
    }
    @Override
    public void onDisable() {
    	System.out.println("[DiscordPlugin] DiscordPlugin has been turned off!");
    	System.out.println("[DiscordPlugin] Created by Sample_Maker");
    	// Runtime changes are held only in memory until this point.
    	getConfig().set("discord", discord);
    	saveConfig();
    }
    
}
