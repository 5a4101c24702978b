package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for a Bukkit player: an offline-mode UUID made from the name, typed commands, its own inventory and an open one. */
public class Player extends CommandSender implements OfflinePlayer {

	private final UUID uuid;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name) {
		super(name);
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Bukkit returns an InventoryView that is never null; this returns the open Inventory itself,
	 * or null when none is open.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(getName() + " opened " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			System.out.println(getName() + " closed " + open.getName());
		}
		open = null;
	}
}
