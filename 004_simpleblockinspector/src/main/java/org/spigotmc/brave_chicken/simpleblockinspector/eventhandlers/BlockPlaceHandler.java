package org.spigotmc.brave_chicken.simpleblockinspector.eventhandlers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.spigotmc.brave_chicken.simpleblockinspector.Main;

public class BlockPlaceHandler implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		// both lists grow together to keep indexes paired; a location already tracked drops its
		// old entry first, so lookups find the latest placer.
		int pos = Main.blockLoc.indexOf(e.getBlock().getLocation());
		if (pos >= 0) {
			Main.blockPlacer.remove(pos);
			Main.blockLoc.remove(pos);
		}
		Main.blockPlacer.add(e.getPlayer().getUniqueId().toString());
		Main.blockLoc.add(e.getBlock().getLocation());
	}

}
