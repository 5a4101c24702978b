/*
 * Checks discord and setdiscord through the Server test harness. The link that setdiscord stores
 * is what discord shows, also in a second run on the same folder, and setdiscord needs op or its
 * permission node plus an argument.
 */
package org.spigotmc.brave_chicken.discordplugin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiscordPluginTest {

	/**
	 * Each expected line must appear somewhere in the output, in any order, followed by a newline,
	 * so a message with more text after it does not count.
	 */
	private static void assertPrinted(String out, String... lines) {
		for (String line : lines) {
			assertTrue(out.contains(line + "\n"), line + " is missing from:\n" + out);
		}
	}

	@Test
	void discordTellsTheLinkThatSetdiscordSetAndKeepsItAfterARestart(@TempDir File dir) throws Exception {
		assertPrinted(Server.run(dir, "join alice", "setdiscord https://discord.gg/a", "as alice discord"),
				"[to CONSOLE] Discord link has been set successfully!", "[to alice] Discord: https://discord.gg/a");
		assertPrinted(Server.run(dir, "discord"), "[to CONSOLE] Discord: https://discord.gg/a");
	}

	@Test
	void setdiscordIsForOpsAndTheNodeAndNeedsALink(@TempDir File dir) throws Exception {
		// bob has neither op nor the node, so his set is refused and he still reads carol's link;
		// his bare setdiscord must still answer Too few arguments, even though he lacks
		// permission.
		String out = Server.run(dir, "join op1 op", "join bob", "join carol", "perm carol DiscordPlugin.setdiscord",
				"as op1 setdiscord https://op", "as op1 discord", "as carol setdiscord https://carol",
				"as bob setdiscord https://bob", "as bob discord", "as bob setdiscord");
		assertPrinted(out, "[to op1] Discord: https://op", "[to carol] Discord link has been set successfully!",
				"[to bob] ERROR: You do not have permission to use this command!", "[to bob] Discord: https://carol",
				"[to bob] ERROR: Too few arguments!");
	}
}
