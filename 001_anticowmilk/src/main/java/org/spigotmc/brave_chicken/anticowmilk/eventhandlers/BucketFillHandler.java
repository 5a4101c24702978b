package org.spigotmc.brave_chicken.anticowmilk.eventhandlers;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class BucketFillHandler implements Listener {

    @EventHandler
    public void onBucketFill(PlayerBucketFillEvent e) {
        // Milking a cow fills the bucket with milk; water and lava still fill.
        if (e.getItemStack().getType() == Material.MILK_BUCKET) {
            e.setCancelled(true);
        }
    }

}
