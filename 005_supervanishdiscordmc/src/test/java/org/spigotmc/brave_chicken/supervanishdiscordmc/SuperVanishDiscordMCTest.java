/*
 * Checks the bridge between the vanish and DiscordMC plug-ins on the Server test harness. A
 * written DiscordMC config sets templates and channels, and each vanish or reappearance posts the
 * matching template to every listed channel in order. It also hides one dependency at a time to
 * check that the bridge disables itself, and calls the Util helpers directly.
 */
package org.spigotmc.brave_chicken.supervanishdiscordmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuperVanishDiscordMCTest {

	@TempDir
	File dir;

	@Test
	void vanishPostsTheLeaveTemplateAndShowingTheJoinTemplateToEachChannel() throws Exception {
		File config = new File(dir, "plugins/DiscordMC/config.yml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "settings:\n  templates:\n    player_join_minecraft: '%user is back, %user'\n"
				+ "    player_leave_minecraft: '%user left'\n  channels:\n    minecraft_to_discord: [general, staff]\n");
		// The first vanish posts the leave text and the second the join text; both %user marks in
		// the join template become alice.
		String out = Server.run(dir, "join alice", "as alice vanish", "as alice vanish");
		assertTrue(out.contains("[DiscordMC] #general: alice left\n[DiscordMC] #staff: alice left\n"), out);
		assertTrue(out.contains("[DiscordMC] #general: alice is back, alice\n[DiscordMC] #staff: alice is back, alice\n"), out);
	}

	/** Starts the server with the plugin.yml of one stand-in plug-in hidden, as if its jar were not in plugins/. */
	private String runWithout(String stub) throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader classPath = thread.getContextClassLoader();
		// Only getResources is overridden, dropping every URL whose path lies under /stubs/NAME/;
		// all other lookups go to the parent unchanged.
		thread.setContextClassLoader(new ClassLoader(classPath) {
			@Override
			public Enumeration<URL> getResources(String name) throws IOException {
				List<URL> found = Collections.list(super.getResources(name));
				found.removeIf(url -> url.getPath().contains("/stubs/" + stub + "/"));
				return Collections.enumeration(found);
			}
		});
		try {
			return Server.run(dir, "join alice", "as alice vanish", "as alice vanish");
		} finally {
			// Restoring the loader lets later tests on this thread see every plug-in again.
			thread.setContextClassLoader(classPath);
		}
	}

	@Test
	void withoutADependencyItDisablesItselfAndPostsNothing() throws Exception {
		// Each pair gives the stubs folder to hide and the plug-in name expected in the disable
		// message.
		for (String[] missing : new String[][] { { "discordmc", "DiscordMC" }, { "supervanish", "SuperVanish" } }) {
			String out = runWithout(missing[0]);
			assertTrue(out.contains("[SuperVanishDiscordMC] " + missing[1] + " not found: SuperVanishDiscordMC is disabling.\n"), out);
			// Once disabled, the bridge may neither post to a channel nor fail while an event is
			// dispatched.
			assertFalse(out.contains("[DiscordMC] #") || out.contains("Could not pass event"), out);
		}
	}

	@Test
	void shopInventoryHoldsTheWorldsItemsOrTheBarrier() {
		Inventory shop = Util.getShopInv("SpellGame");
		assertEquals("Northwind shop", shop.getName());
		assertEquals(9, shop.getSize());
		assertEquals(Material.WOODEN_SWORD, shop.getItem(1).getType());
		ItemMeta sword = shop.getItem(1).getItemMeta();
		assertEquals("§eWooden Sword", sword.getDisplayName());
		assertEquals(List.of("§b6 Diamonds"), sword.getLore());
		assertTrue(sword.isUnbreakable());
		// GunGame's slot 1 stack holds 10 items, and its slot 0 item is breakable, unlike
		// SpellGame's sword; an unknown world gets a barrier without lore.
		assertEquals(10, Util.getShopInv("GunGame").getItem(1).getAmount());
		assertFalse(Util.getShopInv("GunGame").getItem(0).getItemMeta().isUnbreakable());
		assertEquals(Material.BARRIER, Util.getShopInv("Nowhere").getItem(0).getType());
		assertNull(Util.getShopInv("Nowhere").getItem(0).getItemMeta().getLore());
	}

	@Test
	void isIntegerTakesWholeIntsOnly() {
		// A leading sign is accepted; null, a decimal and 2147483648, one past Integer.MAX_VALUE,
		// are rejected.
		assertTrue(Util.isInteger("-5") && Util.isInteger("+5"));
		assertFalse(Util.isInteger(null) || Util.isInteger("1.5") || Util.isInteger("2147483648"));
	}
}
