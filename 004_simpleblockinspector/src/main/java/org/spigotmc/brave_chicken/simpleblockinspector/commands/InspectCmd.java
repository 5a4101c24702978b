/*
 * Toggles inspect mode for the calling player by adding or removing their UUID string in the
 * shared inspector list, which the break listener checks. Ops and holders of sbi.inspect may use
 * it, and the console is refused.
 */
package org.spigotmc.brave_chicken.simpleblockinspector.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.spigotmc.brave_chicken.simpleblockinspector.Main;

public class InspectCmd implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("inspect")) {
			// Either op status or the permission is enough; the sender is refused only when both
			// are missing.
			if(!sender.isOp() && !sender.hasPermission("sbi.inspect")) {
				sender.sendMessage(ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "You dont have permission.");
				return true;
			}
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(Main.inspector.contains(p.getUniqueId().toString())) {
					Main.inspector.remove(Main.inspector.indexOf(p.getUniqueId().toString()));
					sender.sendMessage(ChatColor.GRAY + "" + "[" + ChatColor.GOLD + "SBI" + ChatColor.GRAY + "] Turned inspector " + ChatColor.GOLD + "off" + ChatColor.GRAY + ".");
				} else {
					Main.inspector.add(p.getUniqueId().toString());
					sender.sendMessage(ChatColor.GRAY + "" + "[" + ChatColor.GOLD + "SBI" + ChatColor.GRAY + "] Turned inspector " + ChatColor.GOLD + "on" + ChatColor.GRAY + ".");
				}
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "ERROR: " + ChatColor.RED + "You must be a player to do this.");
				return true;
			}
			// Returning true for every inspect outcome keeps Bukkit from sending the usage text;
			// false comes back only for other command names.
			return true;
		}
		return false;
	}

}
