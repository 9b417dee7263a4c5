package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's scheduler: sync tasks run as the server ticks. A delay or period
 * below 1 counts as 1 tick.
 */
public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;

	private class Task {
		final int id = nextId++;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period;
			this.nextRun = currentTick + Math.max(1, delay);
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task(plugin, task, delay, Math.max(1, period));
		tasks.add(t);
		return t.id;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		Task t = new Task(plugin, task, delay, -1);
		tasks.add(t);
		return t.id;
	}

	public void cancelTasks(Plugin plugin) {
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.plugin == plugin) {
				tasks.remove(t);
			}
		}
	}

	/**
	 * One server tick: runs each task that is due, in the order they were scheduled.
	 */
	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.nextRun <= currentTick && tasks.contains(t)) {
				if (t.period < 0) {
					tasks.remove(t);
				} else {
					t.nextRun = currentTick + t.period;
				}
				t.runnable.run();
			}
		}
	}
}
