/*
 * Tests that begin with a fresh Spleef and no arena: an arena and an edited message surviving a
 * restart, the checks every command passes first, removing an arena, and tab completion. start()
 * joins Alice as an op and Bob without op, so Bob shows the refusals.
 */
package com.lannerel.spleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannerel.spleef.msg.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SpleefHost h;

	@Before
	public void start() throws Exception {
		h = new SpleefHost(folder.getRoot(), false);
		h.run("join Alice", "op Alice", "join Bob");
	}

	@Test
	public void arenaAndMessageComeBackAfterRestart() throws Exception {
		assertTrue(h.run("cmd Alice /spleef create a1").contains("[Alice] Arena 'a1' has been created!"));
		h.run("cmd Alice /spleef setMessage ARENAFULL Too many!");
		h.host.disableAll();
		// A new server would start from the defaults; only the file can bring the text back.
		Message.ARENAFULL.setMessage(Message.ARENAFULL.getDefaultMessage());
		h.restart();
		String out = h.run("join Alice", "op Alice", "cmd Alice /spleef info a1", "cmd Alice /spleef getMessage arenafull");
		// A new arena has no spawns, and this message, read against LimitsTest's "Need 1 More
		// Spawns" for 3 players and 2 spawns, means its default maximum is 16 players.
		assertTrue(out, out.contains("SetUp Error: Need 16 More Spawns"));
		// getMessage found ARENAFULL from "arenafull", so message names ignore case.
		assertTrue(out, out.contains("ARENAFULL is 'Too many!'"));
	}

	@Test
	public void commandGate() throws Exception {
		// Bob is not op and lacks the permission; the console is refused for any subcommand.
		assertEquals("[Bob] You need 'easyspleef.spleef' permission to perform this command!\n", h.run("cmd Bob /spleef help"));
		assertEquals("[console] Player Is Currently Only Supported!\n", h.run("cmd console /spleef help"));
		// An unknown subcommand and a missing one both answer with the help syntax, while extra
		// arguments give their own error.
		assertEquals("[Alice] Syntax Error: /spleef help\n", h.run("cmd Alice /spleef nothing"));
		assertEquals("[Alice] Syntax Error: /spleef help\n", h.run("cmd Alice /es"));
		assertEquals("[Alice] Syntax Error: No more arguments needed!\n", h.run("cmd Alice /spleef help me"));
		// /easyspleef is a third alias for the same command.
		assertTrue(h.run("cmd Alice /easyspleef help").contains("[Alice] /spleef setBounds [arenaName]"));
	}

	@Test
	public void remove() throws Exception {
		h.run("cmd Alice /spleef create a1");
		// "A1" finds the arena created as "a1", and the reply echoes the name as typed.
		assertEquals("[Alice] Arena 'A1' has been removed!\n", h.run("cmd Alice /spleef remove A1"));
		assertEquals("[Alice] Error: Arena 'a1' doesnt exist!\n", h.run("cmd Alice /spleef info a1"));
		assertEquals("[Alice] Error: Arena 'a1' doesnt exist!\n", h.run("cmd Alice /spleef remove a1"));
		assertEquals("[Alice] Syntax Error: /spleef remove [arenaName]\n", h.run("cmd Alice /spleef remove"));
		h.restart();
		// Creating "a1" after a restart is not refused, so the removal was saved.
		assertFalse(h.run("join Alice", "op Alice", "cmd Alice /spleef create a1").contains("exists"));
	}

	@Test
	public void tabComplete() throws Exception {
		h.run("cmd Alice /spleef create a1", "cmd Alice /spleef create b2");
		// Only names starting with the typed prefix are offered, so b2 is left out.
		assertEquals("tab: a1\n", h.run("tab Alice /spleef info a"));
		// Info takes no argument after the arena name, so nothing is offered.
		assertEquals("tab: \n", h.run("tab Alice /spleef info a1 "));
		assertEquals("tab: TNTSpleef TNT\n", h.run("tab Alice /spleef setMode a1 t"));
		// Bob lacks the permission and unknown subcommands have no arguments, so both get an empty
		// list.
		assertEquals("tab: \n", h.run("tab Bob /spleef info "));
		assertEquals("tab: \n", h.run("tab Alice /spleef nothing "));
	}
}
