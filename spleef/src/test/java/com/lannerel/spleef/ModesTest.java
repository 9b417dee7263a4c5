/*
 * Checks the modes set on arena "a": in super spleef, damage is cancelled until the game starts
 * and the stick is enchanted; TNT mode breaks floor blocks only and allows no other block to be
 * placed; setMode matches names ignoring case, and only the last mode set is played.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModesTest extends ArenaTest {

	@Test
	public void superSpleef() throws Exception {
		h.run("cmd Alice /spleef setMode a superspleef", "cmd Alice /spleef join a", "cmd Bob /spleef join a");
		// The countdown has not run yet, so the damage is cancelled; after 100 ticks the same
		// damage goes through.
		assertEquals("damage cancelled\n", h.run("damage Bob 5"));
		h.run("tick 100");
		assertEquals("damaged, health 15.0\nBob at world 2.0 51.0 2.0, SURVIVAL, health 20.0, food 20, level 0\n  slot 0: STICK x1 KNOCKBACK 2\n",
				h.run("damage Bob 5", "tick 1", "status Bob"));
	}

	@Test
	public void tntBreaksFloorBlocksOnly() throws Exception {
		// The stone at 1 52 0 sits above the floor to show that the blast leaves blocks outside
		// the floor.
		h.run("fill 1 52 0 1 52 0 STONE", "cmd Alice /spleef setMode a TNT", "cmd Alice /spleef join a", "cmd Bob /spleef join a", "tick 100");
		// The placed TNT goes off at once: the block where it stood and the floor at 0 50 0 and 2
		// 50 -2 become air, while 3 50 3 and the stone are untouched.
		assertEquals(String.join("\n", "Alice at world 0.0 51.0 0.0, SURVIVAL, health 20.0, food 20, level 0", "  slot 0: TNT x1", "placed", "block 0 51 0 is AIR", "block 0 50 0 is AIR", "block 2 50 -2 is AIR",
				"block 3 50 3 is SNOW_BLOCK", "block 1 52 0 is STONE", ""),
				h.run("status Alice", "place Alice 0 51 0", "block 0 51 0", "block 0 50 0", "block 2 50 -2", "block 3 50 3", "block 1 52 0"));
		// Go came at tick 61, so the 200th tick of the game is tick 261.
		assertEquals("Alice at world 0.0 51.0 0.0, SURVIVAL, health 20.0, food 20, level 0\n", h.run("tick 160", "status Alice"));
		// The TNT is back in slot 0 exactly one tick later.
		assertTrue(h.run("tick 1", "status Alice").endsWith("  slot 0: TNT x1\n"));
		// Any block other than TNT is refused, and the host sets the air back.
		assertEquals("place cancelled\nblock 1 51 1 is AIR\n", h.run("hold Alice STONE", "place Alice 1 51 1", "block 1 51 1"));
	}

	@Test
	public void setModeMatchesNames() throws Exception {
		// Whole mode names are matched in any case, and the reply echoes the name as typed; a
		// partial name such as "super" is refused.
		assertEquals(String.join("\n", "[Alice] [a] Mode set to tntSPLEEF!", "[Alice] [a] Mode set to superspleefmode!",
				"[Alice] Error: Unknown Mode 'super'!", "[Alice] Error: Arena 'b' doesnt exist!", "[Alice] Syntax Error: /spleef setMode [arenaName] [mode]", ""),
				h.run("cmd Alice /spleef setMode a tntSPLEEF", "cmd Alice /spleef setMode a superspleefmode", "cmd Alice /spleef setMode a super",
						"cmd Alice /spleef setMode b TNT", "cmd Alice /spleef setMode a"));
		h.run("cmd Alice /spleef join a", "cmd Bob /spleef join a", "tick 100");
		// The last mode set, super spleef, is the one played, shown by its enchanted stick.
		assertTrue(h.run("status Alice").contains("STICK x1 KNOCKBACK 2"));
	}
}
