// Stand-in for an ASkyBlock island.
package com.wasteofplastic.askyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;

public class Island {
    private final Location center;
    private final List<UUID> members = new ArrayList<>();
    private UUID owner;

    public Island(Location center, UUID owner) {
        this.center = center;
        this.owner = owner;
    }

    public Location getCenter() {
        return center;
    }

    public UUID getOwner() {
        return owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    public List<UUID> getMembers() {
        return members;
    }
}
