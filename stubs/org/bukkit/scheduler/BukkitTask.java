// Stand-in for a Bukkit task (period 0: runs once).
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitTask {
    final JavaPlugin plugin;
    final Runnable runnable;
    final long period;
    long next;
    boolean cancelled;

    BukkitTask(JavaPlugin plugin, Runnable runnable, long next, long period) {
        this.plugin = plugin;
        this.runnable = runnable;
        this.next = next;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }
}
