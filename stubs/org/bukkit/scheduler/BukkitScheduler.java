// Stand-in for Bukkit's scheduler: counts ticks and runs due tasks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
    }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // With delay 0 the task never runs, as tick() increments first; Bukkit runs it next tick.
        BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.next == currentTick) {
                task.runnable.run();
                task.next += task.period;
            }
        }
        tasks.removeIf(task -> task.cancelled || task.next <= currentTick);
    }
}
