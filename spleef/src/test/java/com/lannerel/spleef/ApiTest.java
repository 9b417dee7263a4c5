/*
 * Tests drive Spleef's public API from a second plug-in, Other, loaded into the same console host
 * beside Spleef. start() gives every test three players, a 7 by 7 snow floor at y 50 and an arena
 * "x" owned by Other for two players, with its spawns, lobby and floor set through the API rather
 * than by commands. Other's handlers append wins, leaves and resets to a list that the tests
 * compare, and they cancel any join by Bob. One test plays a game, then saves, reloads and
 * unregisters Other's arenas; the other covers a cancelled join, leaving by command and leaving by
 * quitting.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannerel.spleef.api.SpleefAPI;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.events.PlayerJoinSpleefArenaEvent;
import com.lannerel.spleef.events.PlayerLeaveSpleefArenaEvent;
import com.lannerel.spleef.events.PlayerWinSpleefArenaEvent;
import com.lannerel.spleef.events.SpleefArenaResetEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApiTest {

	/**
	 * Another plug-in that keeps an arena of its own and listens to Spleef's events.
	 */
	public static class Other extends JavaPlugin implements Listener {
		/**
		 * Handlers append here in the order events fire; joins are never recorded, so only "win",
		 * "leave" and "reset" strings appear.
		 */
		List<String> events = new ArrayList<String>();

		@Override
		public void onEnable() {
			// Without registering, none of the handlers below would see Spleef's events; this runs
			// when start() calls enableAll.
			Bukkit.getPluginManager().registerEvents(this, this);
		}

		@EventHandler
		public void onJoin(PlayerJoinSpleefArenaEvent e) {
			if (e.getPlayer().getName().equals("Bob")) {
				// Cancelling stops Bob from entering, and the reason set next is the text he is
				// sent, as cancelledJoinLeaveAndQuit expects with "[Bob] [x] No Bobs here".
				e.setCancelled(true);
				e.setCancelledReason("No Bobs here");
			}
		}

		@EventHandler
		public void onWin(PlayerWinSpleefArenaEvent e) {
			events.add("win " + e.getPlayer().getName() + " " + e.getSpleefArena().getName());
		}

		@EventHandler
		public void onLeave(PlayerLeaveSpleefArenaEvent e) {
			// The reason prints by its enum name, e.g. LEFT after /sp leave and QUITGAME after a
			// quit.
			events.add("leave " + e.getPlayer().getName() + " " + e.getLeaveReason());
		}

		@EventHandler
		public void onReset(SpleefArenaResetEvent e) {
			events.add("reset " + e.getSpleefArena().getName());
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SpleefHost h;
	/**
	 * JUnit makes a new test instance for each test, so each test starts with a fresh Other and an
	 * empty events list.
	 */
	private Other other = new Other();
	private SpleefArena arena;

	@Before
	public void start() throws Exception {
		// false leaves WorldEdit out, so Spleef's own wand handling is used.
		h = new SpleefHost(folder.getRoot(), false);
		// Other is added before enableAll so it is enabled with Spleef; add reads no plugin.yml,
		// so Other has no commands of its own.
		h.host.add(other, "Other", null);
		h.host.enableAll();
		h.run("join Alice", "join Bob", "join Carol", "fill -3 50 -3 3 50 3 SNOW_BLOCK");
		World world = Bukkit.getWorld("world");
		arena = SpleefAPI.createArena(other, "x");
		// Two joins fill the arena, which is what starts the countdown in the tests below.
		arena.setMaxPlayers(2);
		arena.addSpawn(new Location(world, 0, 51, 0));
		arena.addSpawn(new Location(world, 2, 51, 2));
		arena.setLobby(new Location(world, 10, 60, 10));
		arena.addFloor(new Rect(new Location(world, -3, 50, -3), new Location(world, 3, 50, 3)));
	}

	@After
	public void stop() {
		h.host.disableAll();
	}

	/**
	 * Unlike ConsoleHost's lookup, which throws, this gives null for a name that is not online.
	 */
	private Player player(String name) {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void arenaOfAnotherPluginIsPlayedSavedAndDropped() throws Exception {
		arena.join(player("Alice"));
		arena.join(player("Carol"));
		// The 100 ticks pass the countdown, so the click breaks 1 50 1; Carol, moved to y -5, is
		// eliminated within two ticks and Alice wins, after which the floor is reset and the block
		// is snow again.
		String out = h.run("tick 100", "click Alice left 1 50 1", "block 1 50 1", "tp Carol 0 -5 0", "tick 2", "block 1 50 1");
		assertTrue(out, out.contains("block 1 50 1 is AIR\n[Alice] [x] Carol has been eliminated!"));
		assertTrue(out, out.endsWith("[broadcast] [x] Alice has won spleef!\nblock 1 50 1 is SNOW_BLOCK\n"));
		// Only win and reset are recorded, so Carol's elimination raises no leave event.
		assertEquals(Arrays.asList("win Alice x", "reset x"), other.events);
		// Spleef itself is not listed, only the plug-in that created arenas through the API.
		assertEquals(Arrays.asList(other), SpleefAPI.getRegisteredPlugins());

		SpleefAPI.save(other, other.getConfig(), "arenas");
		other.saveConfig();
		// With true the loaded copy of "x" is added beside the arena already registered, giving 2.
		SpleefAPI.load(other, other.getConfig(), "arenas", true);
		assertEquals(2, SpleefAPI.getRegisteredSpleefArenas(other).size());
		// Loading a fresh parse of config.yml with false replaces Other's arenas, leaving 1.
		SpleefAPI.load(other, org.bukkit.configuration.file.YamlConfiguration.loadConfiguration(new java.io.File(other.getDataFolder(), "config.yml")), "arenas", false);
		// "X" finds the arena named "x", so the lookup ignores case; isSetUp gives null for this
		// arena, whose spawns, lobby and floor were all saved.
		SpleefArena loaded = SpleefAPI.getArena(other, "X");
		assertNull(loaded.isSetUp());
		assertEquals(1, SpleefAPI.getRegisteredSpleefArenas(other).size());

		// Disabling Other removes it from the registered plug-ins.
		Bukkit.getPluginManager().disablePlugin(other);
		assertFalse(SpleefAPI.getRegisteredPlugins().contains(other));
	}

	@Test
	public void cancelledJoinLeaveAndQuit() throws Exception {
		// Alice is made op so she may use /sp; her position and STICK show what she gets back on
		// leaving.
		h.run("op Alice", "tp Alice 20 70 20", "hold Alice STICK");
		arena.join(player("Bob"));
		arena.join(player("Alice"));
		// Bob's cancelled join shows only the reason and is not counted, so Alice is 1/2.
		assertEquals("[Bob] [x] No Bobs here\n[Alice] [x] Alice has warped in! (1/2)\n", h.run());
		assertFalse(arena.getPlayers().contains(player("Bob")));
		// Leaving returns Alice to 20 70 20 with her STICK; a second leave fails because she is no
		// longer in the arena.
		assertEquals("[Alice] [x] Alice has quit!\nAlice at world 20.0 70.0 20.0, SURVIVAL, health 20.0, food 20, level 0\n  slot 0: STICK x1\n"
				+ "[Alice] Error: Your not in an Arena!\n", h.run("cmd Alice /sp leave", "status Alice", "cmd Alice /sp leave"));
		arena.join(player("Alice"));
		h.run("quit Alice");
		// A quit during the arena gives the QUITGAME reason and also removes the player, leaving
		// the arena empty.
		assertEquals(Arrays.asList("leave Alice LEFT", "leave Alice QUITGAME"), other.events);
		assertEquals(0, arena.getPlayers().size());
	}
}
