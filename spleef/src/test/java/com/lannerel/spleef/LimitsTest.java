/*
 * Checks arena "a"'s player limits: with a maximum of two a third player is refused, raising it to
 * three makes info report a missing spawn, and a minimum of three keeps two joined players waiting
 * in the lobby.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class LimitsTest extends ArenaTest {

	@Test
	public void maximumRefusesOneMore() throws Exception {
		assertEquals("[Alice] Number Error: amount must be a whole number!\n", h.run("cmd Alice /spleef setMaxPlayers a two"));
		assertEquals("[Alice] Syntax Error: /spleef setMaxPlayers [arenaName] [amount]\n", h.run("cmd Alice /spleef setMaxPlayers a"));
		h.run("join Carol", "op Carol", "cmd Alice /spleef join a", "cmd Bob /spleef join a");
		assertEquals("[Carol] [a] Arena FULL!\n", h.run("cmd Carol /spleef join a"));
		// A maximum of 3 needs 3 spawns and the arena has 2, hence 1 more.
		assertEquals("[Carol] [a] Max players set to 3!\n[Carol] Info: a\n[Carol] SetUp Error: Need 1 More Spawns\n",
				h.run("cmd Carol /spleef setMaxPlayers a 3", "cmd Carol /spleef info a"));
	}

	@Test
	public void minimumHoldsTheCountdownBack() throws Exception {
		assertEquals("[Alice] [a] Min players set to 3!\n", h.run("cmd Alice /spleef setMinPlayers a 3"));
		h.run("cmd Alice /spleef join a", "cmd Bob /spleef join a");
		String out = h.run("tick 1300", "status Bob");
		assertFalse(out, out.contains("Starting") || out.contains("Go!"));
		// Bob is still at the lobby 10 60 10 after 1300 ticks, far more than the countdown takes
		// in GameTest.
		assertEquals("Bob at world 10.0 60.0 10.0, SURVIVAL, health 20.0, food 20, level 60\n", out);
	}
}
