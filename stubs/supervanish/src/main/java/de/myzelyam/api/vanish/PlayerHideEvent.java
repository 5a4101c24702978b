package de.myzelyam.api.vanish;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in for SuperVanish's API event called when a player vanishes. */
public class PlayerHideEvent extends PlayerEvent {

	public PlayerHideEvent(Player player) {
		super(player);
	}
}
