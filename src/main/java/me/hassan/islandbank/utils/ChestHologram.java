/*
 * Manages the floating text shown above void chests. Each hologram sits 0.5 blocks in from the
 * block corner on X and Z and 2.1 blocks up. createHologram and removeHologram use the same
 * offset, so a hologram is found again by its exact coordinates. updateHologram rebuilds one by
 * deleting it and creating it again from the current voidMap data.
 */
package me.hassan.islandbank.utils;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.wasteofplastic.askyblock.ASkyBlockAPI;

import me.hassan.islandbank.IslandBank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;

public class ChestHologram {

    public void createHologram(String location) {
        Location loc = IslandBank.getInstance().LocFromString(location).clone().add(0.5, 2.1, 0.5);

        // A location with no voidMap entry gets no hologram, even though its position was already
        // worked out.
        if(!IslandBank.getInstance().voidMap.containsKey(location)) {
            return;
        }

        double moneyMade = IslandBank.getInstance().voidMap.get(location).getMoneyMade();
        String type = IslandBank.getInstance().voidMap.get(location).getType();
        double booster = IslandBank.getInstance().voidMap.get(location).getBooster();

        Hologram holo = HologramsAPI.createHologram(IslandBank.getInstance(), loc);
        // Each configured line becomes one hologram line, with {type}, {owner}, {booster} and
        // {moneyMade} filled in from the chest data.
        for (String chestHologram : IslandBank.getInstance().getConfig().getStringList("CHEST_HOLOGRAM")) {
            chestHologram = chestHologram.replace("{type}", type);
            chestHologram = chestHologram.replace("{owner}", IslandBank.getInstance().voidMap.get(location).getOwner());
            chestHologram = chestHologram.replace("{booster}", String.valueOf(booster));
            chestHologram = chestHologram.replace("{moneyMade}", IslandBank.getInstance().getBankUtils().numberFormat((float) moneyMade));

            holo.appendTextLine(ChatColor.translateAlternateColorCodes('&', chestHologram));
        }
        Bukkit.broadcastMessage("Updated hologram");
    }

    public void removeHologram(Location loc) {
        Location location = loc.clone().add(0.5, 2.1, 0.5);

        for (Hologram hologram : HologramsAPI.getHolograms(IslandBank.getInstance())) {
            // Only exact coordinate matches are deleted, which relies on the same 0.5, 2.1, 0.5
            // offset used in createHologram.
            if (hologram.getX() == location.getX() && hologram.getY() == location.getY() && hologram.getZ() == location.getZ()) {
                hologram.delete();
            }
        }
    }

    /**
     * Waits 20 ticks, then removes the old hologram and creates a new one; the owner argument is
     * not used in the rebuild.
     */
    public void updateHologram(Location loc, String owner) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(IslandBank.getInstance(), new Runnable() {
            @Override
            public void run() {
                removeHologram(loc);
                createHologram(IslandBank.getInstance().StringFromLoc(loc));
            }
        }, 20L);
    }

    private ASkyBlockAPI getApi() {
        return ASkyBlockAPI.getInstance();
    }

}
