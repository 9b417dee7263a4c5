/*
 * Checks the bow mode: after the countdown a player holds a bow and two arrows, a click on a floor
 * block leaves it standing, an arrow landing on a floor block turns it to air one tick later while
 * stone is untouched, and the game's end restores the floor.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BowModeTest extends ArenaTest {

	@Test
	public void arrowsBreakFloorBlocksAndClicksNone() throws Exception {
		h.run("fill 9 50 9 9 50 9 STONE", "cmd Alice /spleef setMode a bowspleefmode", "cmd Alice /spleef join a", "cmd Bob /spleef join a");
		// An arrow shot before the game starts is not cancelled but breaks nothing, as 1 50 -1
		// stays snow.
		assertEquals("shot\n", h.run("shoot Alice 1 50 -1"));
		h.run("tick 100");
		assertEquals(String.join("\n", "Alice at world 0.0 51.0 0.0, SURVIVAL, health 20.0, food 20, level 0", "  slot 0: BOW x1", "  slot 1: ARROW x2",
				"block 1 50 -1 is SNOW_BLOCK", "block 1 50 1 is SNOW_BLOCK", "shot", "shot", "block 2 50 2 is SNOW_BLOCK", "block 2 50 2 is AIR",
				"block 9 50 9 is STONE", "damaged, health 17.0", ""),
				h.run("status Alice", "block 1 50 -1", "click Alice left 1 50 1", "block 1 50 1", "shoot Alice 2 50 2", "shoot Bob 9 50 9",
						"block 2 50 2", "tick 2", "block 2 50 2", "block 9 50 9", "damage Bob 3"));
		assertTrue(h.run("tp Bob 0 -5 0", "tick 3", "block 2 50 2").endsWith("block 2 50 2 is SNOW_BLOCK\n"));
	}
}
