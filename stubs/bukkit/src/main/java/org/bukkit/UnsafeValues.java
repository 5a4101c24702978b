package org.bukkit;

/** Stand-in for Bukkit's UnsafeValues: looks materials up by their Minecraft item id. */
public class UnsafeValues {

	public Material getMaterialFromInternalName(String name) {
		for (Material material : Material.values()) {
			if (material.id.equals(name)) {
				return material;
			}
		}
		return null;
	}
}
