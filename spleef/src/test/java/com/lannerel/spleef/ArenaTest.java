package com.lannerel.spleef;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Tests that start from one arena set up through the commands.
 */
public abstract class ArenaTest {

	/**
	 * Alice and Bob, ops, and arena "a" for two: spawns at 0 51 0 and 2 51 2, the lobby at 10 60 10,
	 * and the snow floor from -3 50 -3 to 3 50 3.
	 */
	private static final String[] ARENA = { "join Alice", "join Bob", "op Alice", "op Bob", "fill -3 50 -3 3 50 3 SNOW_BLOCK",
			"cmd Alice /spleef create a", "cmd Alice /spleef setMaxPlayers a 2", "tp Alice 0 51 0", "cmd Alice /spleef addSpawn a",
			"tp Alice 2 51 2", "cmd Alice /spleef addSpawn a", "tp Alice 10 60 10", "cmd Alice /spleef setLobby a", "hold Alice WOOD_AXE",
			"click Alice left -3 50 -3", "click Alice right 3 50 3", "cmd Alice /spleef addFloor a", "hold Alice STICK" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected SpleefHost h;

	@Before
	public void start() throws Exception {
		h = new SpleefHost(folder.getRoot(), false);
		h.run(ARENA);
	}
}
