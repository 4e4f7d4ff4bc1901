// Stand-in for a HolographicDisplays hologram: text lines at a location.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class Hologram {
    final JavaPlugin plugin;
    private final Location location;
    private final List<String> lines = new ArrayList<>();

    Hologram(JavaPlugin plugin, Location location) {
        this.plugin = plugin;
        this.location = location;
    }

    /**
     * Returns nothing here; in HolographicDisplays, appendTextLine returns the new TextLine.
     */
    public void appendTextLine(String text) {
        lines.add(text);
    }

    public double getX() {
        return location.getX();
    }

    public double getY() {
        return location.getY();
    }

    public double getZ() {
        return location.getZ();
    }

    public void delete() {
        HologramsAPI.HOLOGRAMS.remove(this);
    }

    @Override
    public String toString() {
        return ChatColor.stripColor("Hologram at " + getX() + " " + getY() + " " + getZ() + ": " + String.join(" | ", lines));
    }
}
