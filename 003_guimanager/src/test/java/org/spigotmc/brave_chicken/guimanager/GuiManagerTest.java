/*
 * Drives the GUI manager plug-in through console and player commands on the Server test harness
 * and matches its printed replies. The tests cover creating GUIs, setting items by material name
 * and data value, assigning and removing slot commands, opening, clicking and removing GUIs, and a
 * second run on the same folder.
 */
package org.spigotmc.brave_chicken.guimanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiManagerTest {

	/**
	 * JUnit gives each test a new empty folder here, so GUIs made in one test never reach another.
	 */
	@TempDir
	File dir;

	private static void assertPrinted(String out, String... lines) {
		for (String line : lines) {
			assertTrue(out.contains(line + "\n"), line + " is missing from:\n" + out);
		}
	}

	@Test
	void bannerAndHelpPage() throws Exception {
		String out = Server.run(dir, "join bob", "as bob gui", "gui help", "gui help 1", "gui help 2", "gui foo");
		assertTrue(out.contains("[to bob]                       By Example_Author\n"), out);
		// Splitting gives one piece more than there are matches, so this counts exactly two
		// printed "Page 1/1" pages across the help commands.
		assertEquals(2, out.split("Page 1/1").length - 1, out);
		assertEquals(2, out.split("ERROR: Wrong arguments.").length - 1, out);
	}

	@Test
	void createChecksRightsNameSizeAndArguments() throws Exception {
		// bob lacks the node and is refused, while carol holds it. The second create of shop fails
		// on its name even with another size, 10 is refused as a size, a non-number is a wrong
		// argument and a missing size is too few.
		String out = Server.run(dir, "join bob", "join carol", "perm carol guimanager.create",
				"as bob gui create shop 27", "as carol gui create shop 27", "gui create shop 9", "gui create x 10",
				"gui create x abc", "gui create x");
		assertPrinted(out, "[to bob] ERROR: You dont have permission.", "[to carol] You have successfully created GUI shop",
				"[to CONSOLE] ERROR: GUI already exists", "[to CONSOLE] ERROR: Wrong size.",
				"[to CONSOLE] ERROR: Wrong arguments.", "[to CONSOLE] ERROR: Too few arguments.");
	}

	@Test
	void setitemStoresTheItemThatOpenShows() throws Exception {
		// Slot 9 is out of range for this 9-slot GUI, whose slots run 0 to 8. Wool takes data 14
		// but not 16, deadbush resolves to DEAD_BUSH, and STONE in capitals is accepted.
		String out = Server.run(dir, "join alice", "gui create shop 9", "gui setitem nope 0 stone 0 1",
				"gui setitem shop 9 stone 0 1", "gui setitem shop 0 unobtainium 0 1", "gui setitem shop 0 wool 16 1",
				"gui setitem shop 0 stone 0 many", "gui setitem shop 0 wool 14 3", "gui setitem shop 1 deadbush 0 1",
				"gui setitem shop 2 STONE 0 1", "gui open shop", "as alice gui open shop");
		// Slot 0 shows wool data 14 x3 because every earlier setitem on that slot failed.
		assertPrinted(out, "[to CONSOLE] ERROR: This GUI does not exist.", "[to CONSOLE] ERROR: Not a valid slot.",
				"[to CONSOLE] ERROR: No valid material.", "[to CONSOLE] ERROR: No valid data valid.",
				"[to CONSOLE] ERROR: No valid number.", "[to CONSOLE] ERROR: You must be a player to do this.",
				"alice opened shop\n  slot 0: WOOL data 14 x3\n  slot 1: DEAD_BUSH data 0 x1\n  slot 2: STONE data 0 x1");
	}

	@Test
	void assignAndRemoveCommandAnswerForEverySlot() throws Exception {
		String out = Server.run(dir, "gui create shop 9", "gui setitem shop 0 stone 0 1",
				"gui assigncommand shop 1 true say x", "gui assigncommand shop 0 false say hello there",
				"gui assigncommand shop 0", "gui removecommand shop 9 say x", "gui removecommand shop 1 say x",
				"gui removecommand shop 0 say x",
				"gui removecommand shop 0 say hello there");
		assertPrinted(out, "[to CONSOLE] ERROR: This slot is still empty.",
				"[to CONSOLE] You have successfully added command say hello there to slot 0",
				"[to CONSOLE] /gui assigncommand <guiname> <guislot> <true|false> <command to run>",
				"[to CONSOLE] ERROR: Not a valid slot.", "[to CONSOLE] ERROR: This command does not exist.",
				"[to CONSOLE] You have successfully removed command say hello there in slot 0");
		// The remove on empty slot 1 has no expected message. This check makes sure it, like every
		// other command here, ends without the executor throwing, which would print "internal
		// error".
		assertFalse(out.contains("internal error"), out);
	}

	@Test
	void clickRunsTheSlotCommandsForcedOnesWithOpForThatCommandOnly() throws Exception {
		String out = Server.run(dir, "join bob", "gui create shop 9", "gui setitem shop 0 stone 0 1",
				"gui assigncommand shop 0 true say forced", "gui assigncommand shop 0 false say unforced",
				"as bob gui open shop", "click bob 0", "as bob say again");
		// The forced command prints as bob, so it ran with op, and the unforced one is refused.
		// bob's later say is refused too, which shows op was not left on after the forced command.
		assertPrinted(out, "> click bob 0\nbob closed shop\n[bob] forced\n"
				+ "[to bob] You do not have permission to use this command.\nclick cancelled",
				"> as bob say again\n[to bob] You do not have permission to use this command.");
	}

	@Test
	void clicksInAChestOrTheOwnInventoryRunNoGuiCommand() throws Exception {
		String out = Server.run(dir, "join alice", "gui create shop 27", "gui setitem shop 1 stone 0 1",
				"gui assigncommand shop 1 true say one", "give alice stick", "chest alice wool", "click alice 1",
				"click alice 0", "as alice gui open shop", "click alice 27");
		// Clicks in a chest or in the player's own inventory run nothing, even at a shop command
		// slot. In the 27-slot shop, slot 27, one past its last slot, still closes the GUI and
		// cancels the click with no command output.
		assertPrinted(out, "> click alice 1\nret\nclick allowed", "> click alice 0\nclick allowed",
				"> click alice 27\nalice closed shop\nclick cancelled");
	}

	@Test
	void removeDropsTheGui() throws Exception {
		String out = Server.run(dir, "join alice", "gui create shop 9", "gui remove shop", "as alice gui open shop",
				"gui remove shop");
		assertPrinted(out, "[to CONSOLE] You have successfully removed GUI shop",
				"[to alice] ERROR: This GUI does not exist.", "[to CONSOLE] ERROR: This GUI does not exist.");
	}

	@Test
	void everyFilledSlotSurvivesARestartWithOrWithoutCommands() throws Exception {
		Server.run(dir, "gui create shop 9", "gui setitem shop 0 stone 0 1", "gui setitem shop 1 dirt 1 2",
				"gui setitem shop 3 sand 0 4", "gui assigncommand shop 3 false say sand");
		// Everything asserted here must carry over into a second Server.run on the same folder:
		// items with and without a command, and slot 3's unforced say, refused for non-op alice.
		// The tutorial GUI opens too, though no command made it.
		String out = Server.run(dir, "join alice", "as alice gui open shop", "click alice 3", "as alice gui open tutorial");
		assertPrinted(out, "alice opened shop\n  slot 0: STONE data 0 x1\n  slot 1: DIRT data 1 x2\n  slot 3: SAND data 0 x4",
				"alice closed shop\n[to alice] You do not have permission to use this command.",
				"alice opened tutorial\n  slot 0: DEAD_BUSH data 0 x1");
	}
}
