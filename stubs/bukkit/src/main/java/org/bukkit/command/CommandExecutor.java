package org.bukkit.command;

/** Stand-in for Bukkit's CommandExecutor: runs a command; false has the usage printed. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
