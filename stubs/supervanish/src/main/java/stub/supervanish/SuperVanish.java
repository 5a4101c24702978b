/*
 * Toggles vanish state, kept only as a set of player UUIDs, and fires the API events; unlike
 * SuperVanish, it hides nobody from other players.
 */
package stub.supervanish;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import de.myzelyam.api.vanish.PlayerHideEvent;
import de.myzelyam.api.vanish.PlayerShowEvent;

/** Stand-in for the SuperVanish plug-in: /vanish toggles the player's vanish state and calls the matching API event. */
public class SuperVanish extends JavaPlugin implements CommandExecutor {

	private final Set<UUID> vanished = new HashSet<>();

	@Override
	public void onEnable() {
		getCommand("vanish").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player player)) {
			sender.sendMessage("Only players can vanish.");
		} else if (vanished.add(player.getUniqueId())) {
			Bukkit.getPluginManager().callEvent(new PlayerHideEvent(player));
			sender.sendMessage("You are now vanished.");
		} else {
			vanished.remove(player.getUniqueId());
			Bukkit.getPluginManager().callEvent(new PlayerShowEvent(player));
			sender.sendMessage("You are now visible.");
		}
		return true;
	}
}
