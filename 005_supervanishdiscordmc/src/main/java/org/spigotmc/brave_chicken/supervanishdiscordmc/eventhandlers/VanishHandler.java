/*
 * Posts a DiscordMC message when a player vanishes or reappears: hiding sends the leave template
 * and showing sends the join template, with %user replaced by the player's name, dispatched as a
 * console command once per configured channel.
 */
package org.spigotmc.brave_chicken.supervanishdiscordmc.eventhandlers;

import de.myzelyam.api.vanish.PlayerHideEvent;
import de.myzelyam.api.vanish.PlayerShowEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.spigotmc.brave_chicken.supervanishdiscordmc.Main;

public class VanishHandler implements Listener {

    Plugin pl;

    public VanishHandler(Plugin pl) {

        this.pl = pl;
    }

    @EventHandler
    public void onVanish(PlayerHideEvent e) {

        // E.g. template "%user left" for Steve becomes "Steve left" and, for channel general, the
        // command "discordmc:discord send general Steve left"; an empty channel list sends
        // nothing.
        String message = Main.leaveMessage.replaceAll("%user", e.getPlayer().getName());
        for(int i = 0; i < Main.channels.size(); i++) {

            String cmd = "discordmc:discord send " + Main.channels.get(i) + " " + message;
            pl.getServer().dispatchCommand(pl.getServer().getConsoleSender(), cmd);
        }
    }

    @EventHandler
    public void onUnVanish(PlayerShowEvent e) {

        String message = Main.joinMessage.replaceAll("%user", e.getPlayer().getName());
        for(int i = 0; i < Main.channels.size(); i++) {

            String cmd = "discordmc:discord send " + Main.channels.get(i) + " " + message;
            pl.getServer().dispatchCommand(pl.getServer().getConsoleSender(), cmd);
        }
    }

}
