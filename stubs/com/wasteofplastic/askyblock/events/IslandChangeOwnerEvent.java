// Stand-in for ASkyBlock's IslandChangeOwnerEvent.
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import org.bukkit.event.Event;

public class IslandChangeOwnerEvent extends Event {
    private final UUID oldOwner;
    private final UUID newOwner;

    public IslandChangeOwnerEvent(UUID oldOwner, UUID newOwner) {
        this.oldOwner = oldOwner;
        this.newOwner = newOwner;
    }

    public UUID getOldOwner() {
        return oldOwner;
    }

    public UUID getNewOwner() {
        return newOwner;
    }
}
