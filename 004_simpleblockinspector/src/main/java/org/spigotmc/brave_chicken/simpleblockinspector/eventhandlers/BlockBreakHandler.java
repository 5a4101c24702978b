/*
 * Handles block breaks in two modes. For a player in inspect mode the break is cancelled and, if
 * the block is tracked, its coordinates and placer's name are sent back; for anyone else the
 * block's entry is dropped from both lists.
 */
package org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.spigotmc.brave_chicken.simpleblockinspector.Main;

public class BlockBreakHandler implements Listener {
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if(Main.inspector.contains(e.getPlayer().getUniqueId().toString())) {
			e.setCancelled(true);
			if(Main.blockLoc.contains(e.getBlock().getLocation())) {
				String loc = e.getBlock().getLocation().getX() + " " + e.getBlock().getLocation().getY() + " " + e.getBlock().getLocation().getZ();
				// The placer is found by taking the location's index in blockLoc and reading the
				// same index in blockPlacer.
				e.getPlayer().sendMessage(ChatColor.GRAY + "" + "[" + ChatColor.GOLD + "SBI" + ChatColor.GRAY + "] " + "Block " + ChatColor.GOLD + loc + ChatColor.GRAY + " is placed by "  + ChatColor.GOLD + Bukkit.getServer().getOfflinePlayer(UUID.fromString(Main.blockPlacer.get(Main.blockLoc.indexOf(e.getBlock().getLocation())))).getName());
			}
		} else {
			// forget the placer of the broken block; nothing is removed if it was not tracked
			int pos = Main.blockLoc.indexOf(e.getBlock().getLocation());
			// An untracked block gives pos -1, so remove throws an exception that the empty catch
			// discards.
			try {
				Main.blockPlacer.remove(pos);
				Main.blockLoc.remove(pos);
			} catch (Exception e2) {}
		}
	}

}
