package com.lannerel.spleef;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import host.ConsoleHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * The console host with this plug-in loaded from the test classpath, as its jar would be.
 */
public class SpleefHost {

	private final File dir;
	private ByteArrayOutputStream out;
	public ConsoleHost host;

	public SpleefHost(File dir, boolean worldEdit) throws Exception {
		this.dir = dir;
		start(worldEdit);
	}

	private void start(boolean worldEdit) throws Exception {
		out = new ByteArrayOutputStream();
		host = new ConsoleHost(dir, new PrintStream(out, true, "UTF-8"));
		if (worldEdit) {
			host.add(new WorldEditPlugin(), "WorldEdit", null);
		}
		host.load(getClass().getClassLoader(), getClass().getResourceAsStream("/plugin.yml"), null);
		host.enableAll();
	}

	/**
	 * What was printed since the last call, the lines' output last.
	 */
	public String run(String... lines) throws Exception {
		for (String line : lines) {
			host.run(line);
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	/**
	 * Disables the plug-ins, then loads and enables a new plug-in instance on the same folder.
	 */
	public void restart() throws Exception {
		host.disableAll();
		start(false);
	}
}
