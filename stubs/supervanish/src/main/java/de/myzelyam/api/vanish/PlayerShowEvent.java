package de.myzelyam.api.vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in for SuperVanish's API event called when a player reappears. */
public class PlayerShowEvent extends PlayerEvent {

	public PlayerShowEvent(Player player) {
		super(player);
	}
}
