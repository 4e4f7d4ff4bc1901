// Stand-in for ASkyBlock's IslandNewEvent.
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;
import org.bukkit.event.Event;

public class IslandNewEvent extends Event {
    private final Location islandLocation;

    public IslandNewEvent(Location islandLocation) {
        this.islandLocation = islandLocation;
    }

    public Location getIslandLocation() {
        return islandLocation;
    }
}
