// Stand-in for a Bukkit inventory: fixed slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Collections;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            // Fills the first empty slot without merging stacks, unlike Bukkit; a full inventory
            // throws.
            contents[Arrays.asList(contents).indexOf(null)] = item;
        }
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            Collections.replaceAll(Arrays.asList(contents), item, null);
        }
    }
}
