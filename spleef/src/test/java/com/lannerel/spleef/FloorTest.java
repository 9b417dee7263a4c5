/*
 * Tests the floor and bounds commands, which take their box from the player's two wooden-axe
 * corners. Without WorldEdit, Spleef tracks the clicked corners itself and announces each one;
 * with the WorldEdit plug-in loaded it reads that plug-in's selection and prints nothing on
 * clicks. The last test checks that bounds are written to config.yml as a Rect of SLocation values
 * and come back unchanged after a restart.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FloorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void floorFromWand() throws Exception {
		// false means no WorldEdit, so the corners come from Spleef's own wand handling.
		SpleefHost h = new SpleefHost(folder.getRoot(), false);
		h.run("join Alice", "op Alice", "cmd Alice /spleef create a");
		assertEquals("[Alice] WorldEdit Error: Make a worldedit selection first!\n", h.run("cmd Alice /spleef addFloor a"));
		// Without the axe in hand the click sets no corner, so addFloor still fails after the
		// first corner below.
		assertEquals("", h.run("click Alice left -3 50 -3"));
		// Adding the same selection twice gives floors 0 and 1; after 0 is removed the other floor
		// shifts down to 0, so removing 1 reports an unknown floor. The second corner at y 51
		// makes the floors span Y 50-51.
		assertEquals(String.join("\n", "[Alice] [Spleef] First position set to (World:world,X:-3.0,Y:50.0,Z:-3.0)",
				"[Alice] WorldEdit Error: Make a worldedit selection first!", "[Alice] [Spleef] Second position set to (World:world,X:3.0,Y:51.0,Z:3.0)",
				"[Alice] [a] Floor added! ID:0", "[Alice] [a] Floor added! ID:1", "[Alice] Arena Floors: a", "[Alice] 0 - World:world X:-3-3 Y:50-51 Z:-3-3",
				"[Alice] 1 - World:world X:-3-3 Y:50-51 Z:-3-3", "[Alice] [a] Floor removed!", "[Alice] [a] Unknown Floor!",
				"[Alice] Number Error: floorID must be a whole number!", "[Alice] Error: Arena 'nosuch' doesnt exist!", ""),
				h.run("hold Alice WOOD_AXE", "click Alice left -3 50 -3", "cmd Alice /spleef addFloor a", "click Alice right 3 51 3",
						"cmd Alice /spleef addFloor a", "cmd Alice /spleef addFloor a", "cmd Alice /spleef listFloors a", "cmd Alice /spleef removeFloor a 0",
						"cmd Alice /spleef removeFloor a 1", "cmd Alice /spleef removeFloor a zero", "cmd Alice /spleef addFloor nosuch"));
	}

	@Test
	public void floorFromWorldEditSelection() throws Exception {
		// true loads WorldEdit first, so Spleef asks it for the selection.
		SpleefHost h = new SpleefHost(folder.getRoot(), true);
		h.run("join Alice", "op Alice", "cmd Alice /spleef create a", "hold Alice WOOD_AXE");
		// The right click comes first here, yet the floor is X 1-4 Y 50-52 Z -1-2, as the
		// selection orders each axis from low to high.
		assertEquals("", h.run("click Alice right 4 52 -1", "click Alice left 1 50 2"));
		assertEquals("[Alice] [a] Floor added! ID:0\n[Alice] Arena Floors: a\n[Alice] 0 - World:world X:1-4 Y:50-52 Z:-1-2\n",
				h.run("cmd Alice /spleef addFloor a", "cmd Alice /spleef listFloors a"));
	}

	@Test
	public void boundsAreSavedWithTheArena() throws Exception {
		SpleefHost h = new SpleefHost(folder.getRoot(), false);
		h.run("join Alice", "op Alice", "cmd Alice /spleef create a");
		assertEquals("[Alice] WorldEdit Error: Make a worldedit selection first!\n", h.run("cmd Alice /spleef setBounds a"));
		assertEquals("[Alice] Syntax Error: /spleef setBounds [arenaName]\n", h.run("cmd Alice /spleef setBounds"));
		h.run("hold Alice WOOD_AXE", "click Alice left 7 40 7", "click Alice right -7 60 -7");
		assertEquals("[Alice] [a] Bounds set!\n", h.run("cmd Alice /spleef setBounds a"));
		// Disabling saves the arena, which writes the bounds to config.yml.
		h.host.disableAll();
		String config = new String(Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/Spleef/config.yml")), StandardCharsets.UTF_8);
		assertTrue(config, config.replaceAll("\\s+", " ").contains("bounds: ==: com.lannerel.spleef.data.Rect one: ==: com.lannerel.spleef.data.SLocation"));
		assertTrue(config, config.contains("x: 7.0") && config.contains("y: 60.0"));
		// After a restart loads the file and the next disable saves it again, the text must match
		// exactly, so bounds survive a load and save round trip.
		h.restart();
		h.host.disableAll();
		assertEquals(config, new String(Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/Spleef/config.yml")), StandardCharsets.UTF_8));
	}
}
