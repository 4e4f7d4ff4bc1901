// Stand-in for ASkyBlock's API: islands 100 blocks wide in a row along x.
package com.wasteofplastic.askyblock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ASkyBlockAPI {
    private static final ASkyBlockAPI INSTANCE = new ASkyBlockAPI();
    private final List<Island> islands = new ArrayList<>();

    public static ASkyBlockAPI getInstance() {
        return INSTANCE;
    }

    public Island createIsland(World world, UUID owner) {
        Island island = new Island(new Location(world, 100 * (islands.size() + 1), 100, 0), owner);
        islands.add(island);
        return island;
    }

    public Island getIslandOwnedBy(UUID player) {
        return islands.stream().filter(island -> island.getOwner().equals(player)).findFirst().orElse(null);
    }

    public boolean hasIsland(UUID player) {
        return getIslandOwnedBy(player) != null;
    }

    public Location getIslandLocation(UUID player) {
        return islands.stream().filter(island -> island.getOwner().equals(player) || island.getMembers().contains(player))
                .map(Island::getCenter).findFirst().orElse(null);
    }

    public Island getIslandAt(Location location) {
        return islands.stream().filter(island -> Math.abs(island.getCenter().getX() - location.getX()) < 50
                && Math.abs(island.getCenter().getZ() - location.getZ()) < 50).findFirst().orElse(null);
    }

    public UUID getOwner(Location location) {
        Island island = getIslandAt(location);
        return island != null ? island.getOwner() : null;
    }

    public boolean playerIsOnIsland(Player player) {
        Location own = getIslandLocation(player.getUniqueId());
        return own != null && getIslandAt(own) == getIslandAt(player.getLocation());
    }
}
