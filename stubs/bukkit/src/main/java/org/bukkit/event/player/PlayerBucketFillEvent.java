package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's PlayerBucketFillEvent: getItemStack is the filled bucket the player would get. */
public class PlayerBucketFillEvent extends PlayerEvent {

	private final ItemStack itemStack;

	public PlayerBucketFillEvent(Player player, ItemStack itemStack) {
		super(player);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}
