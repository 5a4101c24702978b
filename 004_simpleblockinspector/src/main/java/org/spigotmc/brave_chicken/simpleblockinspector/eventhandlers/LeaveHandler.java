/*
 * Drops a quitting player's UUID string from the inspector list, so inspect mode is off when they
 * rejoin.
 */
package org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.spigotmc.brave_chicken.simpleblockinspector.Main;

public class LeaveHandler implements Listener {
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Main.inspector.remove(e.getPlayer().getUniqueId().toString());
	}

}
