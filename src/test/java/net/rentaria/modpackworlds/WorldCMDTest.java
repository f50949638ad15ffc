/*
 * Drives the world command end to end on the stub server: run makes the named player join if
 * needed, dispatches the rest of the line and returns what the plugin sent them. Both tests share
 * the static server state, so players, worlds and residents made in one stay visible to the other.
 */
package net.rentaria.modpackworlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorldCMDTest
{
    static final String NOT_RESIDENT = "§cYou aren't a resident of this world!";

    /**
     * Boots the stub server once, enabling each plugin found through a plugin.yml, before any test
     * runs.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        Bukkit.start();
    }

    static String run(String line)
    {
        String[] words = line.split(" ", 2);
        Player p = Bukkit.join(words[0]);
        // Clearing first keeps replies to earlier commands out of the result, so an empty string
        // means this command sent nothing.
        p.messages.clear();
        Bukkit.dispatchCommand(p, words[1]);
        return String.join("\n", p.messages);
    }

    @Test
    public void settingsAndOwnWorld() throws Exception
    {
        // The file is read straight from disk, so plugin start-up must already have written it.
        String yml = new String(Files.readAllBytes(Paths.get("plugins/ModpackWorlds/config.yml")), "UTF-8");
        assertTrue(yml.startsWith("# ModpackWorlds Plugin made by Sam Example in 2018"));
        assertTrue(yml.contains("\n  JoinProtectionDuration: 10\n"));

        assertEquals("§cYou have no world yet!", run("Alice world tp"));
        run("Alice world create");
        assertEquals("§cYou already have a world!", run("Alice world create"));

        Player p = Bukkit.getPlayer("Alice");
        run("Alice world tp");
        World world = Bukkit.getWorld("MWAlice");
        assertEquals(world, p.getWorld());
        // 200 ticks is 10 seconds at Minecraft's 20 ticks a second, matching
        // JoinProtectionDuration above.
        assertEquals(200, p.getNoDamageTicks());
        p.teleport(new Location(world, 5, 70, -3));
        run("Alice world setspawn");
        assertEquals(-3, world.getSpawnLocation().getBlockZ());
        run("Alice world recreate");
        // Recreating gives a fresh world whose spawn is back at z 0, dropping the -3 set before.
        assertEquals(0, Bukkit.getWorld("MWAlice").getSpawnLocation().getBlockZ());
        run("Eve world recreate");
        // Eve had no world before, yet Bob is now refused for residency rather than told she has
        // none.
        assertEquals(NOT_RESIDENT, run("Bob world tp Eve"));
    }

    @Test
    public void residents()
    {
        assertEquals("§cThe given player doesn't have a world.", run("Bob world tp Carol"));
        run("Carol world create");
        run("Carol world tp");
        assertEquals(NOT_RESIDENT, run("Bob world tp Carol"));
        assertEquals(NOT_RESIDENT, run("Bob world setspawn"));

        run("Carol world addresident Nobody");
        run("Carol world addresident Bob");
        run("Bob world tp Carol");
        assertEquals("[Bob, Carol]", run("Bob world getresidents"));
        assertEquals("§cYou aren't the owner of this world!", run("Bob world removeresident Carol"));
        run("Carol world removeresident Bob");
        assertEquals(NOT_RESIDENT, run("Bob world tp Carol"));

        Bukkit.join("Dave");
        run("Carol world addresident Dave");
        // Taking Dave off the online map checks that residents are still listed and removable by
        // name once offline.
        Bukkit.players.remove("Dave");
        assertEquals("[Dave, Carol]", run("Carol world getresidents"));
        run("Carol world removeresident Dave");
        assertEquals("[Carol]", run("Carol world getresidents"));
    }
}
