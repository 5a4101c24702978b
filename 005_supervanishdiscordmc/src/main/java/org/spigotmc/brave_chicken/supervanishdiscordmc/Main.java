/*
 * Links vanish toggles to Discord: on enable it registers the vanish listener, then disables
 * itself unless a vanish plugin and DiscordMC are both enabled. When both are, it copies
 * DiscordMC's join and leave templates and its Minecraft-to-Discord channel list into static
 * fields that the listener reads on every event.
 */
package org.spigotmc.brave_chicken.supervanishdiscordmc;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.brave_chicken.supervanishdiscordmc.eventhandlers.VanishHandler;

public class Main extends JavaPlugin {

    /**
     * Filled only after both checks pass, so they stay null when setup stops early; later
     * DiscordMC config changes are not picked up until the next enable.
     */
    public static String joinMessage;
    public static String leaveMessage;
    public static List<String> channels;

    @Override
    public void onEnable() {

        Bukkit.getPluginManager().registerEvents(new VanishHandler(this), this);

        // Either SuperVanish or PremiumVanish satisfies this check; the return after disabling
        // skips all remaining setup.
        if(!(Bukkit.getPluginManager().isPluginEnabled("SuperVanish") || Bukkit.getPluginManager().isPluginEnabled("PremiumVanish"))) {

            this.getPluginLoader().disablePlugin(this);
            System.out.println("[SuperVanishDiscordMC] SuperVanish not found: SuperVanishDiscordMC is disabling.");
            return;
        }
        System.out.println("[SuperVanishDiscordMC] SuperVanish found.");

        if(!Bukkit.getPluginManager().isPluginEnabled("DiscordMC")) {

            this.getPluginLoader().disablePlugin(this);
            System.out.println("[SuperVanishDiscordMC] DiscordMC not found: SuperVanishDiscordMC is disabling.");
            return;
        }
        System.out.println("[SuperVanishDiscordMC] DiscordMC found.");

        joinMessage = Bukkit.getPluginManager().getPlugin("DiscordMC").getConfig().getString("settings.templates.player_join_minecraft");
        leaveMessage = Bukkit.getPluginManager().getPlugin("DiscordMC").getConfig().getString("settings.templates.player_leave_minecraft");
        channels = Bukkit.getPluginManager().getPlugin("DiscordMC").getConfig().getStringList("settings.channels.minecraft_to_discord");

        System.out.println("[SuperVanishDiscordMC] SuperVanishDiscordMC is turned on!");
        System.out.println("[SuperVanishDiscordMC] Created by Sample_Author");
    }

    @Override
    public void onDisable() {

        System.out.println("[SuperVanishDiscordMC] SuperVanishDiscordMC has been turned off!");
        System.out.println("[SuperVanishDiscordMC] Created by Sample_Author");
    }

}
