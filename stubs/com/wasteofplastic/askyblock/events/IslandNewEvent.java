// Stand-in for ASkyBlock's IslandNewEvent.
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class IslandNewEvent extends Event {
    private final Player player;
    private final Location islandLocation;

    public IslandNewEvent(Player player, Location islandLocation) {
        this.player = player;
        this.islandLocation = islandLocation;
    }

    public Player getPlayer() {
        return player;
    }

    public Location getIslandLocation() {
        return islandLocation;
    }
}
