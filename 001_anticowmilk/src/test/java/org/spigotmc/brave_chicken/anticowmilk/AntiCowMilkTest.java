/*
 * Starts the Server test harness in a temporary folder with one player. It fills a bucket from a
 * cow and from water, and checks that only the milk fill is cancelled.
 */
package org.spigotmc.brave_chicken.anticowmilk;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntiCowMilkTest {

    @Test
    void milkingACowIsCancelledWhileWaterStillFills(@TempDir File dir) throws Exception {
        String out = Server.run(dir, "join alice", "bucket alice cow", "bucket alice water");
        // Each console line is echoed with "> " in front, so the report line right after it
        // belongs to that fill.
        assertTrue(out.contains("> bucket alice cow\nbucket cancelled\n"), out);
        assertTrue(out.contains("> bucket alice water\nbucket allowed\n"), out);
    }

}
