package stub.discordmc;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the DiscordMC plug-in, a Discord bridge; Discord is not reachable here, so /discord send prints the
 * message as it would post it to the channel.
 */
public class DiscordMC extends JavaPlugin implements CommandExecutor {

	@Override
	public void onEnable() {
		getConfig().addDefault("settings.templates.player_join_minecraft", "%user joined the game");
		getConfig().addDefault("settings.templates.player_leave_minecraft", "%user left the game");
		getConfig().addDefault("settings.channels.minecraft_to_discord", List.of("general"));
		getConfig().options().copyDefaults(true);
		saveConfig();
		getCommand("discord").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length < 3 || !args[0].equalsIgnoreCase("send")) {
			return false;
		}
		System.out.println("[DiscordMC] #" + args[1] + ": " + String.join(" ", Arrays.copyOfRange(args, 2, args.length)));
		return true;
	}
}
