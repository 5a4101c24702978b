/*
 * Checks the block inspector plug-in on the Server test harness. It covers who may toggle inspect
 * mode, that an inspecting break names the placer and is cancelled, that a normal break drops the
 * record, and that quitting ends inspect mode. It also checks that records carry into a second
 * run.
 */
package org.spigotmc.brave_chicken.simpleblockinspector;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleBlockInspectorTest {

	@TempDir
	File dir;

	private static void assertPrinted(String out, String... lines) {
		for (String line : lines) {
			assertTrue(out.contains(line + "\n"), line + " is missing from:\n" + out);
		}
	}

	@Test
	void inspectTogglesForOpsAndTheNodeOnly() throws Exception {
		String out = Server.run(dir, "join op1 op", "join bob", "join carol", "perm carol sbi.inspect", "inspect",
				"as bob inspect", "as carol inspect", "as carol inspect", "as op1 inspect");
		assertPrinted(out, "[to CONSOLE] ERROR: You must be a player to do this.", "[to bob] ERROR: You dont have permission.",
				"[to carol] [SBI] Turned inspector on.", "[to carol] [SBI] Turned inspector off.",
				"[to op1] [SBI] Turned inspector on.");
	}

	@Test
	void inspectingNamesThePlacerAndBreakingForgetsIt() throws Exception {
		String out = Server.run(dir, "join op1 op", "join bob", "place bob world 1 64 -2", "as op1 inspect",
				"break op1 world 1 64 -2", "break op1 world 9 9 9", "as op1 inspect", "break op1 world 1 64 -2",
				"as op1 inspect", "break op1 world 1 64 -2");
		// Coordinates print as doubles. The breaks at 9 9 9 and the last one show only the cancel:
		// a block with no record gives no message, and the allowed break in between removed bob's
		// record.
		assertPrinted(out, "> break op1 world 1 64 -2\n[to op1] [SBI] Block 1.0 64.0 -2.0 is placed by bob\nbreak cancelled",
				"> break op1 world 9 9 9\nbreak cancelled", "> as op1 inspect\n[to op1] [SBI] Turned inspector off.\n"
						+ "> break op1 world 1 64 -2\nbreak allowed",
				"> as op1 inspect\n[to op1] [SBI] Turned inspector on.\n> break op1 world 1 64 -2\nbreak cancelled");
	}

	@Test
	void aBlockPlacedOverARecordNamesTheNewPlacer() throws Exception {
		// op1's later place at the same spot replaces bob's record.
		assertPrinted(Server.run(dir, "join op1 op", "join bob", "place bob world 1 2 3", "place op1 world 1 2 3",
				"as op1 inspect", "break op1 world 1 2 3"), "[to op1] [SBI] Block 1.0 2.0 3.0 is placed by op1");
	}

	@Test
	void quittingEndsInspectMode() throws Exception {
		// After quit and rejoin, op1's break is allowed, so inspect mode did not carry into the
		// new session.
		assertPrinted(Server.run(dir, "join op1 op", "as op1 inspect", "quit op1", "join op1 op", "break op1 world 1 2 3"),
				"> break op1 world 1 2 3\nbreak allowed");
	}

	@Test
	void recordsSurviveARestart() throws Exception {
		// A new server on the same folder must still name bob for the nether block placed in the
		// first run.
		Server.run(dir, "join bob", "place bob world_nether 1 64 2");
		assertPrinted(Server.run(dir, "join op1 op", "join bob", "as op1 inspect", "break op1 world_nether 1 64 2"),
				"[to op1] [SBI] Block 1.0 64.0 2.0 is placed by bob");
	}
}
