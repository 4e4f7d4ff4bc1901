// Stand-in for Bukkit's static API: hands calls on to the server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any server here; Bukkit throws when a server is already set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }

    public static int broadcastMessage(String message) {
        return server.broadcastMessage(message);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
