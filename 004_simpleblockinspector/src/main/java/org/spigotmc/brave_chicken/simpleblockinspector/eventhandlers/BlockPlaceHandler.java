package org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.spigotmc.brave_chicken.simpleblockinspector.Main;

public class BlockPlaceHandler implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		// both lists grow together to keep indexes paired; a location already tracked gets a
		// second entry, and lookups find the first.
		Main.blockPlacer.add(e.getPlayer().getUniqueId().toString());
		Main.blockLoc.add(e.getBlock().getLocation());
	}

}
