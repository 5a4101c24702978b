/*
 * Records which player placed each block and keeps those records in the plugin config across
 * restarts. onEnable registers the listeners and the inspect command, then loads saved entries
 * into static lists that the handlers share; onDisable writes them back and empties the lists.
 */
package org.spigotmc.brave_chicken.simpleblockinspector;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.brave_chicken.simpleblockinspector.commands.InspectCmd;
import org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers.BlockBreakHandler;
import org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers.BlockPlaceHandler;
import org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers.LeaveHandler;

public class Main extends JavaPlugin {
	
	/**
	 * Paired with blockPlacer by index: entry i there is the UUID string of whoever placed the
	 * block at entry i here, so every add or remove must touch both lists at the same position.
	 */
	public static ArrayList<Location> blockLoc = new ArrayList<Location>();
	public static ArrayList<String> blockPlacer = new ArrayList<String>();
	
	/**
	 * UUID strings of players currently in inspect mode.
	 */
	public static ArrayList<String> inspector = new ArrayList<String>();
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new BlockBreakHandler(), this);
		Bukkit.getPluginManager().registerEvents(new BlockPlaceHandler(), this);
		Bukkit.getPluginManager().registerEvents(new LeaveHandler(), this);
		getCommand("inspect").setExecutor(new InspectCmd());
		// A first start with no data folder loads nothing.
		if(getDataFolder().exists()) {
			if (getConfig().contains("locations")) {
				for(String locations : getConfig().getConfigurationSection("locations").getKeys(false)) {
					String world = getConfig().getConfigurationSection("locations." + locations).getString("world");
					int x = getConfig().getConfigurationSection("locations." + locations).getInt("x");
					int y = getConfig().getConfigurationSection("locations." + locations).getInt("y");
					int z = getConfig().getConfigurationSection("locations." + locations).getInt("z");
					String uuid = getConfig().getConfigurationSection("locations." + locations).getString("uuid");
				
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				
					blockLoc.add(loc);
					blockPlacer.add(uuid);
				}
			}
		}
	}
	
	public void onDisable() {
		// Clearing the section first stops keys from a longer earlier save from surviving; entries
		// are renumbered from 0 in list order.
		getConfig().set("locations", null);
		for(int i = 0; i < blockLoc.size(); i++) {
			String uuid = blockPlacer.get(i);
			Location loc = blockLoc.get(i);
			getConfig().set("locations." + i  + ".x", loc.getX());
			getConfig().set("locations." + i  + ".y", loc.getY());
			getConfig().set("locations." + i  + ".z", loc.getZ());
			getConfig().set("locations." + i  + ".world", loc.getWorld().getName());
			getConfig().set("locations." + i  + ".uuid", uuid);
		}
		saveConfig();
		blockLoc.clear();
		blockPlacer.clear();
	}

}
