package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Bukkit's CommandSender: a name, an op flag and granted permission nodes; messages print on the console. */
public class CommandSender {

	private final String name;
	private boolean op;
	private final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message.replaceAll("\u00a7.", ""));
	}
}
