/*
 * Answers the discord command by sending the sender a green label followed by the link held in
 * Main.discord in gold; for any other command name it returns false and sends nothing.
 */
package org.spigotmc.brave_chicken.discordplugin.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.spigotmc.brave_chicken.discordplugin.Main;

public class DiscordCmd implements CommandExecutor {

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("discord")) {
        	sender.sendMessage(ChatColor.GREEN + "Discord: " + ChatColor.GOLD + Main.discord);
        	return true;
        }
        return false;
    }
}
