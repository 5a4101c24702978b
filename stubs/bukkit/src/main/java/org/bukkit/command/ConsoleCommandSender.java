package org.bukkit.command;

/** Stand-in for Bukkit's console sender: an operator with every permission. */
public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() {
		super("CONSOLE");
		setOp(true);
	}
}
