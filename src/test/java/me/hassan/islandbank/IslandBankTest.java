/*
 * End-to-end tests that launch CraftServer's main in a separate JVM, using the test class path,
 * inside a fresh temporary folder. Console words such as join, island, place, chest and wait set
 * up players, islands, blocks and ticks. Lines starting with a player name run that player's
 * commands through the plugin. Each test compares the printed output, so any change to message
 * text, colour stripping or print order breaks these assertions.
 */
package me.hassan.islandbank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server on a fresh folder, types console lines (| between them) and reads what it prints.
class IslandBankTest {
    static final String BANK = "[IslandBank] Your island bank holds $";
    /**
     * Printed for a basic chest placed at 100 100 5, offset by 0.5, 2.1 and 0.5; tests append the
     * money made.
     */
    static final String HOLOGRAM = "Hologram at 100.5 102.1 5.5: basic void chest | Owner: A | Booster: x1.0 | Money made: $";
    static final String CHEST = "CHEST x1 Basic void chest [Sells what lands in it, Booster: x1.0]\n";
    /**
     * Gives A the island at x 100 and one basic void chest; the trailing bar lets more lines
     * follow.
     */
    static final String GIVE = "join A 0|op A|island A|A /is voidchest A basic 1|";

    @TempDir
    File folder;

    Process server;

    /**
     * A trailing bar returns just the first output line and leaves the server running for more
     * input. Otherwise input is closed, the server disables the plugin and exits, and all output
     * is returned.
     */
    String run(String lines) throws IOException {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.craftbukkit.v1_8_R3.CraftServer").directory(folder).redirectErrorStream(true).start();
        Scanner output = new Scanner(server.getInputStream());
        PrintStream console = new PrintStream(server.getOutputStream(), true);
        console.println(lines.replace('|', '\n').trim());
        if (lines.endsWith("|")) {
            return output.nextLine();
        }
        console.close();
        return output.useDelimiter("\\A").next();
    }

    @Test
    void stopAndReloadKeepBanksAndVoidChests() throws IOException {
        // The reload and the second run in the same folder both read back what disable wrote.
        String out = run(GIVE + "place A 100 100 5|join A 50|A /is deposit 50|reload|A /is bank|holograms");
        assertTrue(new File(folder, "plugins/IslandBank/config.yml").exists());
        assertTrue(out.endsWith("[Broadcast] Updated hologram\n[A] " + BANK + "50\n" + HOLOGRAM + "0\n"));
        assertEquals("[Broadcast] Updated hologram\n" + HOLOGRAM + "0\n", run("holograms"));
    }

    @Test
    void bankAndBalForOwnerAndMember() throws IOException {
        String out = run("join A 50|join B 0|island A|team A B|A /is deposit 50|A /is bank|B /is bal");
        assertTrue(out.endsWith("[A] " + BANK + "50\n[B] " + BANK + "50\n"));
    }

    @Test
    void depositAndItsRefusals() throws IOException {
        // Both "x" and "-5" are refused alike; 1001 exceeds the 1000 held, and 300 leaves 700.0.
        String out = run("join A 1000|island A|A /is deposit x|A /is deposit -5|A /is deposit 1001|A /is deposit 300|money A|A /is bank");
        assertEquals("[A] [IslandBank] Please write a positive whole number\n[A] [IslandBank] Please write a positive whole number\n"
                + "[A] [IslandBank] You do not have that much money\n[A] [IslandBank] You put $300 into the island bank\nA has 700.0\n[A] " + BANK + "300\n", out);
    }

    @Test
    void withdrawAndItsRefusals() throws IOException {
        String out = run("join A 300|island A|A /is deposit 300|A /is withdraw x|A /is withdraw 301|A /is withdraw 100|money A|A /is bank");
        assertTrue(out.endsWith("[A] [IslandBank] Please write a positive whole number\n[A] [IslandBank] The island bank does not hold that much\n"
                + "[A] [IslandBank] You took $100 from the island bank\nA has 100.0\n[A] " + BANK + "200\n"));
    }

    @Test
    void reloadReadsTheEditedConfigOnlyWithPermission() throws IOException {
        // Before op, /is reload prints nothing and the prefix stays. The config's
        // "[&bIslandBank&8]" appears as "[IslandBank]" once its colour codes are gone.
        assertEquals("[A] " + BANK + "0", run("join A 0|island A|A /is bank|"));
        Path config = folder.toPath().resolve("plugins/IslandBank/config.yml");
        Files.write(config, new String(Files.readAllBytes(config)).replace("[&bIslandBank&8]", "[Edited]").getBytes());
        // Closing this stream ends the server's input, so it stops and its output can be read to
        // the end.
        try (PrintStream console = new PrintStream(server.getOutputStream())) {
            console.println("A /is reload\nA /is bank\nop A\nA /is reload\nA /is bank");
        }
        assertEquals("[A] " + BANK + "0\n[A] You have reloaded the config file\n[A] [Edited] Your island bank holds $0\n",
                new Scanner(server.getInputStream()).useDelimiter("\\A").next());
    }

    @Test
    void voidchestAndItsRefusals() throws IOException {
        // The unknown type is reported to B, the target, but the bad amount to A, who ran the
        // command.
        String out = run("join A 0|join B 0|island A|island B|B /is voidchest B basic 1|op A|A /is voidchest C basic 1|"
                + "A /is voidchest B nope 1|A /is voidchest B basic x|A /is voidchest B basic 2|inv B");
        assertEquals("[B] You dont have permission to execute this command\n[A] This player does not exist\n[B] That voidchest does not exist\n"
                + "[A] Please write a number\n[B] [IslandBank] You got 2 basic void chest(s)\n" + CHEST.replace("x1 ", "x2 "), out);
    }

    @Test
    void placedOnTheOwnIslandAVoidChestGetsAHologramElsewhereNot() throws IOException {
        // A's island is centred at x 100, so x 0 lies 100 away, past the 50 limit, and gets no
        // hologram.
        String out = run("join A 0|op A|island A|A /is voidchest A basic 2|place A 0 100 5|place A 100 100 5|holograms");
        assertTrue(out.endsWith("(s)\n[A] [IslandBank] You placed a void chest\n[Broadcast] Updated hologram\n" + HOLOGRAM + "0\n"));
    }

    @Test
    void breakingAVoidChestGivesItBackAndUnregistersIt() throws IOException {
        String out = run(GIVE + "place A 100 100 5|break A 100 100 5|reload|holograms|inv A");
        assertTrue(out.endsWith("[A] [IslandBank] You picked up your void chest\n" + CHEST));
    }

    @Test
    void eachVoidChestSellsIntoItsIslandBankHologramAndMessage() throws IOException {
        // wait 3 runs 60 ticks; B's mega chest shows a x2.0 booster.
        String out = run(GIVE + "join B 0|island B|A /is voidchest B mega 1|place A 100 100 5|place B 200 100 5|"
                + "chest 100 100 5 COBBLESTONE 10|chest 200 100 5 IRON_INGOT 10|wait 3|holograms|A /is bank|B /is bank");
        assertTrue(out.contains("[A] [IslandBank] Your void chests made $10\n") && out.contains("[B] [IslandBank] Your void chests made $200\n"));
        assertTrue(out.endsWith(HOLOGRAM + "10\nHologram at 200.5 102.1 5.5: mega void chest | Owner: B | Booster: x2.0 | Money made: $200\n"
                + "[A] " + BANK + "10\n[B] " + BANK + "200\n"));
    }

    @Test
    void anOfflineOwnerIsToldOnceOnline() throws IOException {
        // The sale happens while A is offline, and the test expects its message after A rejoins.
        String out = run(GIVE + "place A 100 100 5|quit A|chest 100 100 5 DIAMOND 1|wait 2|join A 0|wait 60");
        assertTrue(out.endsWith("[Broadcast] Updated hologram\n[A] [IslandBank] Your void chests made $100\n"));
    }

    @Test
    void aNewIslandsBankFollowsItsNewOwner() throws IOException {
        // leader makes A a member and B the owner, so B then sees the 100 that A deposited.
        assertTrue(run("join A 100|join B 0|island A|A /is deposit 100|team A B|leader A B|B /is bank").endsWith("bank\n[B] " + BANK + "100\n"));
    }

    @Test
    void otherCommandsPassOn() throws IOException {
        // Only uncancelled command events print as passed on.
        assertEquals("(passed on) /is\n(passed on) /is help\n(passed on) /spawn\n", run("join A 0|island A|A /is|A /is help|A /spawn"));
    }
}
