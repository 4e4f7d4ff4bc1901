// Stand-in for the Bukkit server: one world, online players, scheduler and managers.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface, not a class.
 */
public class Server {
    protected final Map<String, Player> online = new HashMap<>();
    protected final World world = new World("world");
    protected final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Player getPlayer(String name) {
        return online.get(name);
    }

    public Player getPlayer(UUID id) {
        return online.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public int broadcastMessage(String message) {
        // Only prints; Bukkit also sends the message to online players.
        System.out.println("[Broadcast] " + ChatColor.stripColor(message));
        return online.size();
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }
}
