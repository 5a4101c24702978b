/*
 * Handles setdiscord by storing its first argument in Main's shared discord value, which Main
 * persists on disable; senders without rights or arguments get a red error message instead.
 */
package org.spigotmc.brave_chicken.discordplugin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.spigotmc.brave_chicken.discordplugin.Main;

public class SetDiscordCmd implements CommandExecutor {

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("setdiscord")) {
        	// Only args[0] is stored, so any further words after the first space are dropped.
        	if(args.length >= 1) {
        		// && binds tighter than ||, so the op test applies only to players, while the
        		// permission test covers any sender.
        		if(sender instanceof Player && ((Player) sender).isOp() || sender instanceof ConsoleCommandSender || sender.hasPermission("DiscordPlugin.setdiscord")) { //is an op player, is the console or has "DiscordPlugin.setdiscord" permission
        			Main.discord = args[0];
        			sender.sendMessage(ChatColor.GREEN + "Discord link has been set successfully!");
        			// Returning true on success and on every error keeps Bukkit from also sending
        			// the command's usage text.
        			return true;
        		}
        		else {
        			sender.sendMessage(ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "You do not have permission to use this command!");
                	return true;
        		}
        	}
        	else {
        		sender.sendMessage(ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "Too few arguments!");
            	return true;
        	}
        	
        }
        // Reached only for other command names, which Bukkit treats as a failed command.
        return false;
    }
}
