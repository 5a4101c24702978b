package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML file configuration: a plug-in's config.yml, read and written with SnakeYAML. */
public class FileConfiguration extends ConfigurationSection {

	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		super(new LinkedHashMap<>());
		this.file = file;
		try {
			if (file.exists() && new Yaml().load(Files.readString(file.toPath())) instanceof Map<?, ?> loaded) {
				map.putAll(withStringKeys(loaded));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** YAML reads a key such as 0 as a number; Bukkit keys are strings. */
	private static Map<String, Object> withStringKeys(Map<?, ?> loaded) {
		Map<String, Object> section = new LinkedHashMap<>();
		loaded.forEach((key, value) -> section.put(String.valueOf(key),
				value instanceof Map<?, ?> child ? withStringKeys(child) : value));
		return section;
	}

	/**
	 * Here a default stays invisible to get until copyDefaults(true) runs; Bukkit's get already
	 * falls back to added defaults.
	 */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach((path, value) -> {
				if (!contains(path)) {
					set(path, value);
				}
			});
		}
		return this;
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
