package org.bukkit;

/** Stand-in for Bukkit's OfflinePlayer: a player who joined once; the name is null for one who never did. */
public interface OfflinePlayer {

	String getName();
}
