package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for a Minecraft server running Bukkit. It loads the plug-ins in plugins/ (and on the class path), enables
 * them, reads console lines until "stop" or the end of input, then disables them. A line is a command that the console
 * runs, or one of: join PLAYER [op], perm PLAYER NODE, as PLAYER COMMAND..., place|break PLAYER WORLD X Y Z,
 * bucket PLAYER cow|water, give PLAYER MATERIAL, chest PLAYER [MATERIAL...], click PLAYER SLOT, quit PLAYER.
 */
public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Command> commandMap = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();
	private final Map<UUID, OfflinePlayer> known = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
		// A Bukkit server loads its worlds from its folder; here only these three exist, so place
		// or break in any other world stops with an error.
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new World(name));
		}
		Command say = new Command("say", "/say <message>");
		say.setExecutor((sender, command, label, args) -> {
			if (!sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			} else if (args.length == 0) {
				return false;
			} else {
				System.out.println("[" + sender.getName() + "] " + String.join(" ", args));
			}
			return true;
		});
		commandMap.put("say", say);
	}

	public static void main(String[] args) throws Exception {
		new Server(new File(".")).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Runs a server in folder on the given console lines, as the start does, and returns what it printed. */
	public static String run(File folder, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Bukkit's Server has no such method. It swaps System.out for a buffer, so what is printed
		// there during the run comes back as one string.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			new Server(folder).run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	public void run(BufferedReader in) throws Exception {
		pluginManager.loadPlugins(new File(folder, "plugins"));
		pluginManager.enablePlugins();
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			System.out.println("> " + line);
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		pluginManager.disablePlugins();
	}

	private void handle(String line) {
		String[] a = line.split(" ");
		switch (a[0]) {
		case "" -> {
		}
		case "join" -> {
			Player player = new Player(a[1]);
			player.setOp(a.length > 2 && a[2].equals("op"));
			online.put(a[1], player);
			known.put(player.getUniqueId(), player);
			System.out.println(a[1] + " joined the game");
		}
		case "perm" -> player(a[1]).addPermission(a[2]);
		case "as" -> player(a[1]).performCommand(line.split(" ", 3)[2]);
		case "place", "break" -> {
			World world = Objects.requireNonNull(getWorld(a[2]), "no world named " + a[2]);
			Block block = new Block(new Location(world, Integer.parseInt(a[3]), Integer.parseInt(a[4]),
					Integer.parseInt(a[5])));
			report(a[0], a[0].equals("place") ? new BlockPlaceEvent(block, player(a[1]))
					: new BlockBreakEvent(block, player(a[1])));
		}
		case "bucket" -> report(a[0], new PlayerBucketFillEvent(player(a[1]),
				new ItemStack(a[2].equals("cow") ? Material.MILK_BUCKET : Material.WATER_BUCKET)));
		case "give" -> player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase())));
		case "chest" -> {
			Inventory chest = new Inventory(27, "Chest");
			for (int i = 2; i < a.length; i++) {
				chest.addItem(new ItemStack(Material.valueOf(a[i].toUpperCase())));
			}
			player(a[1]).openInventory(chest);
		}
		case "click" -> {
			Player player = player(a[1]);
			report(a[0], new InventoryClickEvent(player, Objects.requireNonNull(player.getOpenInventory(),
					a[1] + " has no inventory open"), Integer.parseInt(a[2])));
		}
		case "quit" -> {
			pluginManager.callEvent(new PlayerQuitEvent(player(a[1])));
			online.remove(a[1]);
			System.out.println(a[1] + " left the game");
		}
		default -> dispatchCommand(console, line);
		}
	}

	private Player player(String name) {
		return Objects.requireNonNull(online.get(name), name + " is not online");
	}

	private void report(String what, Event event) {
		System.out.println(what + (pluginManager.callEvent(event).isCancelled() ? " cancelled" : " allowed"));
	}

	/** Runs a command line as sender; an executor that returns false has the command's usage sent. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commandMap.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))
					&& command.getUsage() != null) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			System.out.println("Unhandled exception executing '" + commandLine + "': " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public OfflinePlayer getOfflinePlayer(UUID id) {
		// Only players who joined in this run are known, so an earlier run's UUID gives a null
		// name, where Bukkit would still find it in saved player data.
		return known.getOrDefault(id, () -> null);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Map<String, Command> getCommandMap() {
		return commandMap;
	}

	public File getWorldContainer() {
		return folder;
	}
}
