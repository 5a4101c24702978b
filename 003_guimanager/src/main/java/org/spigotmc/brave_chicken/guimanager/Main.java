/*
 * Loads GUI definitions from the plugin config into static collections when the plugin is enabled,
 * and writes them back when it is disabled. Each GUI name under "gui" gets a size entry. Each
 * numeric child key of a GUI is a slot, stored under the composite key "name:slot" with its
 * material, data value, amount, and parallel lists of commands and boolean flags. onEnable first
 * registers the gui command executor and the click handler, then writes a sample "tutorial" GUI
 * into the config before reading, so the load loop always sees that entry. onDisable drops the
 * whole "gui" section and rebuilds it from the maps.
 */
package org.spigotmc.brave_chicken.guimanager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.brave_chicken.guimanager.commands.GuiCmd;
import org.spigotmc.brave_chicken.guimanager.eventhandlers.InventoryClickHandler;

public class Main extends JavaPlugin {
	/**
	 * Holds GUI names in config key order; onDisable walks this list to find every entry in the
	 * keyed maps.
	 */
	public static ArrayList<String> gui = new ArrayList<String>();
	/**
	 * Slot maps are keyed "guiName:slot", so the tutorial's first slot is "tutorial:0", which maps
	 * to "deadbush".
	 */
	public static HashMap<String, String> guimaterial = new HashMap<String, String>();
	public static HashMap<String, Byte> guidatavalue = new HashMap<String, Byte>();
	public static HashMap<String, Integer> guiamount = new HashMap<String, Integer>();
	public static HashMap<String, Integer> guisize = new HashMap<String, Integer>();
	/**
	 * guicommand and guiforce are parallel: index k in one list pairs with index k in the other,
	 * because one loop fills both.
	 */
	public static HashMap<String, ArrayList<String>> guicommand = new HashMap<String, ArrayList<String>>();
	public static HashMap<String, ArrayList<Boolean>> guiforce = new HashMap<String, ArrayList<Boolean>>();
	@Override
	public void onEnable() {
		System.out.println("[GUIManager] GUIManager is aangezet!");
		this.getCommand("gui").setExecutor(new GuiCmd());
		Bukkit.getPluginManager().registerEvents(new InventoryClickHandler(), this);
		getConfig().addDefault("gui", "");
		// These are set rather than added as defaults, so any edits to the tutorial entries are
		// overwritten on every enable.
		getConfig().set("gui.tutorial.size", 18);
		getConfig().set("gui.tutorial.0.material", "deadbush");
		getConfig().set("gui.tutorial.0.datavalue", 0);
		getConfig().set("gui.tutorial.0.amount", 1);
		getConfig().set("gui.tutorial.0.commands.say hi", true);
		getConfig().options().copyDefaults(true);
		saveConfig();
		//Config laden
		for (String availableGuis : getConfig().getConfigurationSection("gui").getKeys(false)) {
			gui.add(availableGuis);
			// A GUI without a size reads as 0, which makes the onDisable slot loop write no slots
			// for it.
			guisize.put(availableGuis, getConfig().getConfigurationSection("gui."+availableGuis).getInt("size"));
			for (String slots : getConfig().getConfigurationSection("gui."+availableGuis).getKeys(false)) {
				// Keys such as "size" fail this check, so only numeric child keys become slots.
				if (Util.isInteger(slots)) {
					guimaterial.put(availableGuis+":"+slots, getConfig().getConfigurationSection("gui."+availableGuis+"."+slots).getString("material"));
					// The cast keeps only the low byte, so a configured 200 is stored as -56.
					guidatavalue.put(availableGuis+":"+slots, (byte) getConfig().getConfigurationSection("gui."+availableGuis+"."+slots).getInt("datavalue"));
					guiamount.put(availableGuis+":"+slots, getConfig().getConfigurationSection("gui."+availableGuis+"."+slots).getInt("amount"));
					ArrayList<String> commandList = new ArrayList<String>();
					ArrayList<Boolean> forceList = new ArrayList<Boolean>();
					// A slot without commands has no commands section and keeps empty lists.
					if (getConfig().contains("gui."+availableGuis+"."+slots+".commands"))
					for(String commands : getConfig().getConfigurationSection("gui."+availableGuis+"."+slots+".commands").getKeys(false)) {
						commandList.add(commands);
						// The command text is the key and the flag is its value, so "say hi: true"
						// yields command "say hi" with flag true.
						forceList.add(getConfig().getConfigurationSection("gui."+availableGuis+"."+slots+".commands").getBoolean(commands));
					}
					guicommand.put(availableGuis+":"+slots, commandList);
					guiforce.put(availableGuis+":"+slots, forceList);
				}
			}
		}
	}
	@Override
	public void onDisable() {
		System.out.println("[GUIManager] GUIManager is uitgezet!");
		//Config opslaan
		getConfig().set("gui", null);
		for(int i = 0; i < gui.size(); i++) {
			getConfig().set("gui."+gui.get(i)+".size", guisize.get(gui.get(i)));
			// Slots without a material are skipped, so with slots 0, 1 and 3 all three are written.
			for (int j = 0; j < guisize.get(gui.get(i)); j++) {
				if (guimaterial.get(gui.get(i)+":"+j) == null)
					continue;
				getConfig().set("gui."+gui.get(i)+"."+j+".material", guimaterial.get(gui.get(i)+":"+j));
				getConfig().set("gui."+gui.get(i)+"."+j+".datavalue", guidatavalue.get(gui.get(i)+":"+j));
				getConfig().set("gui."+gui.get(i)+"."+j+".amount", guiamount.get(gui.get(i)+":"+j));
				for(int k = 0; k < guicommand.get(gui.get(i)+":"+j).size(); k++) {
					// Each command is written back as a key under "commands", which is the layout
					// onEnable reads.
					getConfig().set("gui."+gui.get(i)+"."+j+".commands."+guicommand.get(gui.get(i)+":"+j).get(k), guiforce.get(gui.get(i)+":"+j).get(k));
				}
			}
		}
		saveConfig();
		// onEnable appends to gui, so without this clear a later enable in the same class would
		// list each name twice.
		gui.clear();
		guiamount.clear();
		guidatavalue.clear();
		guimaterial.clear();
		guisize.clear();
	}
}
