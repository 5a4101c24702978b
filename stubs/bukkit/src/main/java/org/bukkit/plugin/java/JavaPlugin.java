package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, made from its plugin.yml. */
public abstract class JavaPlugin implements Plugin {

	private Map<String, Object> description;
	private final Map<String, Command> commands = new HashMap<>();
	private boolean enabled;
	private FileConfiguration config;

	/** Creates the main class that the description names and registers its commands, also as plugin:command. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin create(ClassLoader loader, Map<String, Object> description)
			throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.description = description;
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description
				.getOrDefault("commands", Map.of());
		// Commands are registered at load here and aliases are ignored, whereas Bukkit registers
		// them, aliases included, when the plug-in is enabled.
		declared.forEach((name, options) -> {
			Command command = new Command(name, options == null ? null : (String) options.get("usage"));
			plugin.commands.put(name, command);
			plugin.getServer().getCommandMap().putIfAbsent(name, command);
			plugin.getServer().getCommandMap().put(plugin.getName().toLowerCase() + ":" + name, command);
		});
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getName() {
		return (String) description.get("name");
	}

	public Map<String, Object> getDescription() {
		return description;
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Returns the plug-in manager here, whereas Bukkit's returns the plug-in loader.
	 */
	public PluginManager getPluginLoader() {
		return getServer().getPluginManager();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return new File(getServer().getWorldContainer(), "plugins/" + getName());
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}
