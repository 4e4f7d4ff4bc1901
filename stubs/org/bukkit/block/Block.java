// Stand-in for a Bukkit block: a chest's inventory while it is one.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
    private final Location location;
    private Inventory inventory;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void setType(Material type) {
        // Keeps no type, only whether a chest inventory exists.
        inventory = type == Material.CHEST ? new Inventory(27) : null;
    }

    public BlockState getState() {
        return inventory != null ? new Chest(inventory) : new BlockState();
    }
}
