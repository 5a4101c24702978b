package org.bukkit.event;

/** Stand-in for Bukkit's Event; the stand-in keeps the cancelled flag of the cancellable events here. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
