// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private static final List<BukkitRunnable> pending = new ArrayList<>();
	private long ticksLeft;

	// The task runs on the tick by which the delay has passed; a delay of 0 runs on the next tick.
	public void runTaskLater(Plugin plugin, long delay) {
		ticksLeft = delay;
		pending.add(this);
	}

	// Stand-in only: one server tick.
	public static void tick() {
		for (BukkitRunnable task : new ArrayList<>(pending))
			if (--task.ticksLeft <= 0) {
				pending.remove(task);
				task.run();
			}
	}
}
