package org.bukkit.inventory;

import java.util.Arrays;

/** Stand-in for a Bukkit inventory: a title and a row of slots. */
public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Puts the item in the first empty slot. */
	public void addItem(ItemStack item) {
		items[Arrays.asList(items).indexOf(null)] = item;
	}
}
