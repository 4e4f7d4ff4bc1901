// Stand-in for HolographicDisplays' API: holograms in memory.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class HologramsAPI {
    static final List<Hologram> HOLOGRAMS = new ArrayList<>();

    public static Hologram createHologram(JavaPlugin plugin, Location location) {
        Hologram hologram = new Hologram(plugin, location);
        HOLOGRAMS.add(hologram);
        return hologram;
    }

    public static Collection<Hologram> getHolograms(JavaPlugin plugin) {
        return HOLOGRAMS.stream().filter(hologram -> hologram.plugin == plugin).collect(Collectors.toList());
    }
}
