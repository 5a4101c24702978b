/*
 * Plugin entry point: on enable it registers a bucket-fill event listener owned by this plugin and
 * prints status lines; on disable it only prints.
 */
package org.spigotmc.brave_chicken.anticowmilk;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.brave_chicken.anticowmilk.eventhandlers.BucketFillHandler;

public class Main extends JavaPlugin {

    public void onEnable() {
        // Passing this plugin as owner lets the server unregister the listener when the plugin is
        // disabled.
        Bukkit.getPluginManager().registerEvents(new BucketFillHandler(), this);
        System.out.println("[AntiCowMilk] AntiCowMilk is turned on!");
        System.out.println("[AntiCowMilk] Created by Sample_Author");
    }

    public void onDisable() {
        System.out.println("[AntiCowMilk] AntiCowMilk is turned off!");
        System.out.println("[AntiCowMilk] Created by Sample_Author");
    }

}
