/*
 * Plays arena "a", which ArenaTest sets up, through the commands: a whole game from lobby through
 * countdown to a win and reset, two last players falling together, the block on commands while in
 * an arena, spawn errors, and the arena coming back the same after a restart.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends ArenaTest {

	@Test
	public void wholeGame() throws Exception {
		// Both joins send the players to the lobby at 10 60 10, where Bob's break is cancelled;
		// 1300 ticks cover the countdown. During the game Alice's inventory is empty and her click
		// breaks 1 50 1, while 5 50 5 lies outside the floor. Bob, dropped below the floor, is
		// eliminated two ticks later and Alice wins. Both then return to where they were before
		// joining, Alice with her STICK, and one tick later the floor is snow again, so Alice's
		// leave fails.
		String out = h.run("tp Alice 20 70 20", "cmd Alice /spleef join a", "cmd Bob /spleef join a", "status Alice", "break Bob 1 50 1", "tick 1300",
				"status Alice", "click Alice left 1 50 1", "block 1 50 1", "click Alice left 5 50 5", "tp Bob 0 -5 0", "tick 2", "status Alice",
				"status Bob", "tick 1", "block 1 50 1", "cmd Alice /spleef leave");
		assertEquals(String.join("\n", "[Alice] [a] Alice has warped in! (1/2)", "[Alice] [a] Bob has warped in! (2/2)",
				"[Bob] [a] Bob has warped in! (2/2)", "Alice at world 10.0 60.0 10.0, SURVIVAL, health 20.0, food 20, level 0", "break cancelled",
				"[Alice] [a] Starting in 3 seconds!", "[Bob] [a] Starting in 3 seconds!", "[Alice] [a] Starting in 2 seconds!",
				"[Bob] [a] Starting in 2 seconds!", "[Alice] [a] Starting in 1 seconds!", "[Bob] [a] Starting in 1 seconds!", "[Alice] [a] Go!",
				"[Bob] [a] Go!", "Alice at world 0.0 51.0 0.0, SURVIVAL, health 20.0, food 20, level 0", "block 1 50 1 is AIR",
				"[Alice] [a] Bob has been eliminated!", "[Bob] [a] Bob has been eliminated!", "[broadcast] [a] Alice has won spleef!",
				"Alice at world 20.0 70.0 20.0, SURVIVAL, health 20.0, food 20, level 0", "  slot 0: STICK x1",
				"Bob at world 0.0 100.0 0.0, SURVIVAL, health 20.0, food 20, level 0", "block 1 50 1 is SNOW_BLOCK",
				"[Alice] Error: Your not in an Arena!", ""), out);
	}

	@Test
	public void lastTwoFallingTogetherEndTheGame() throws Exception {
		// Bob starts at 7 7 7 so his return point can be seen; both players drop below the floor
		// before the next tick.
		h.run("tp Bob 7 7 7", "cmd Alice /spleef join a", "cmd Bob /spleef join a", "tick 100", "click Alice left 1 50 1", "tp Alice 0 -5 0",
				"tp Bob 0 -5 0");
		String out = h.run("tick 2", "block 1 50 1", "status Bob", "cmd Bob /spleef join a");
		// With no player left standing, no winner is announced, yet the floor is reset, Bob goes
		// back to 7 7 7 and the arena takes a new join as 1/2.
		assertFalse(out, out.contains("has won"));
		assertTrue(out, out.endsWith("block 1 50 1 is SNOW_BLOCK\nBob at world 7.0 7.0 7.0, SURVIVAL, health 20.0, food 20, level 0\n"
				+ "[Bob] [a] Bob has warped in! (1/2)\n"));
	}

	@Test
	public void arenaPlayersMayOnlyLeave() throws Exception {
		h.run("tp Bob 7 7 7", "hold Bob STONE", "cmd Bob /spleef join a");
		// Inside an arena every command is refused except a bare leave, so "/sp leave now" is
		// refused too.
		assertEquals("[Bob] [a] The command '/spleef help' is currently disabled!\n", h.run("cmd Bob /spleef help"));
		assertEquals("[Bob] [a] The command '/sp leave now' is currently disabled!\n", h.run("cmd Bob /sp leave now"));
		// /es is another alias, and "LEAVE" in capitals is accepted.
		assertEquals("[Bob] [a] Bob has quit!\nBob at world 7.0 7.0 7.0, SURVIVAL, health 20.0, food 20, level 0\n  slot 0: STONE x1\n",
				h.run("cmd Bob /es LEAVE", "status Bob"));
		assertEquals("[Bob] Error: Your not in an Arena!\n", h.run("cmd Bob /spleef leave"));
	}

	@Test
	public void spawnErrors() throws Exception {
		// Only spawns 0 and 1 exist, so 2 is unknown.
		assertEquals("[Alice] [a] Unknown Spawn!\n", h.run("cmd Alice /spleef removeSpawn a 2"));
		assertEquals("[Alice] Number Error: spawnID must be a whole number!\n", h.run("cmd Alice /spleef removeSpawn a x"));
		assertEquals("[Alice] Syntax Error: /spleef removeSpawn [arenaName] [spawnID]\n", h.run("cmd Alice /spleef removeSpawn a"));
		assertEquals("[Alice] [a] Spawn removed!\n", h.run("cmd Alice /spleef removeSpawn a 0"));
		// After spawn 0 is removed, the spawn at 2 51 2 is listed as 0, and one spawn is too few
		// for an arena of two, so Bob's join is refused.
		assertEquals("[Alice] Arena Spawns: a\n[Alice] 0 - World:world X:2 Y:51 Z:2\n", h.run("cmd Alice /spleef listSpawns a"));
		assertEquals("[Bob] [a] Arena isnt setUp!\n", h.run("cmd Bob /spleef join a"));
	}

	@Test
	public void arenaComesBackTheSame() throws Exception {
		// Alice must join and be made op again each time, as a restart starts a new server with no
		// players online.
		String[] look = { "join Alice", "op Alice", "cmd Alice /spleef info a", "cmd Alice /spleef listSpawns a", "cmd Alice /spleef listFloors a" };
		String before = h.run(look);
		h.restart();
		String after = h.run(look);
		assertEquals(before, after);
		// The floor spans Y 50-50 because both wand clicks in ArenaTest were at y 50.
		assertTrue(after, after.contains("[Alice] 1 - World:world X:2 Y:51 Z:2\n[Alice] Arena Floors: a\n[Alice] 0 - World:world X:-3-3 Y:50-50 Z:-3-3"));
		// After the restart a join still sends Alice to the saved lobby at 10 60 10.
		assertTrue(h.run("join Bob", "tp Alice 9 9 9", "cmd Alice /spleef join a", "status Alice").contains("Alice at world 10.0 60.0 10.0"));
	}
}
