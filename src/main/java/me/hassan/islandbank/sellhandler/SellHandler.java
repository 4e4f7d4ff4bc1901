/*
 * Runs a repeating task that sells configured items out of every registered void chest and pays
 * the island owner's bank. On each run it reads every entry in voidMap and finds the chest block
 * and the island there. It prices and removes matching stacks, scaled by the chest's booster. The
 * earnings go into bankMap and into a pending total in sellTimerMessageMap, which SellTimerMessage
 * reports later. The per-location total in moneyMadeMap is also updated, and a hologram refresh is
 * scheduled.
 */
package me.hassan.islandbank.sellhandler;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.data.VoidChestData;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class SellHandler {

    /**
     * Set only by startTimer; cancelTimer depends on it being set.
     */
    BukkitTask task;

    /**
     * The period is the SellTimer setting in seconds times 20 ticks, so a setting of 30 runs every
     * 600 ticks, with the first run after 20 ticks.
     */
    public void startTimer() {
        task = new BukkitRunnable() {

            @Override
            public void run() {

                for (Map.Entry<String, VoidChestData> entry : IslandBank.getInstance().voidMap.entrySet()) {
                    String loc = entry.getKey();
                    Location location = IslandBank.getInstance().LocFromString(loc);
                    double booster = entry.getValue().getBooster();
                    String chestOwner = entry.getValue().getOwner();
                    Block chest = location.getBlock();
                    Island island = getApi().getIslandAt(location);

                    // Locations that are no longer containers, or that are not on an island, are
                    // skipped and left in voidMap.
                    if (!(chest.getState() instanceof InventoryHolder) || island == null) {
                        continue;
                    }
                    InventoryHolder inventoryHolder = (InventoryHolder) chest.getState();
                    Inventory inventory = inventoryHolder.getInventory();

                    double moneyMade = 0;
                    // Every stack is tested against every priced entry; the value is price times
                    // stack size times booster, so price 2.0 × 64 items × booster 1.5 gives 192.
                    for (ItemStack item : inventory.getContents()) {
                        if(item == null) {
                            continue;
                        }
                        // getSellPrices re-reads and re-parses the config list on each call,
                        // including the lookup inside this loop.
                        for (ItemStack pricedItem : getSellPrices().keySet()) {
                            // Both the material and the data value must match, so variants of one
                            // material can carry different prices.
                            if(item.getType() == pricedItem.getType() && item.getData().getData() == pricedItem.getData().getData()) {
                                moneyMade += getSellPrices().get(pricedItem) * item.getAmount() * booster;
                                inventory.removeItem(item);
                            }
                        }
                    }
                    // A chest that sold nothing causes no bank change, no pending message and no
                    // hologram refresh.
                    if(moneyMade <= 0) {
                        continue;
                    }
                    Bukkit.broadcastMessage("Loc " + loc + " has made " + moneyMade);
                    // Money goes to the island owner, not to the chestOwner stored with the chest.
                    UUID owner = island.getOwner();
                    IslandBank.getInstance().getBankUtils().notInMap(owner.toString());
                    // notInMap runs first; if bankMap still has no entry for the owner, nothing is
                    // credited or recorded for this chest.
                    if(IslandBank.getInstance().bankMap.containsKey(owner.toString()) == false) {
                        continue;
                    }

                    IslandBank.getInstance().bankMap.get(owner.toString()).addBank((float) moneyMade);
                    //sellTimerMessageMap
                    if(IslandBank.getInstance().sellTimerMessageMap.containsKey(owner)) {
                        double amount = IslandBank.getInstance().sellTimerMessageMap.get(owner);
                        IslandBank.getInstance().sellTimerMessageMap.put(owner, amount + moneyMade);
                    } else {
                        IslandBank.getInstance().sellTimerMessageMap.put(owner, moneyMade);
                    }

                    //Update hologram && MoneyMade

                    if(IslandBank.getInstance().moneyMadeMap.containsKey(loc)) {
                        double amount = IslandBank.getInstance().moneyMadeMap.get(loc);
                        IslandBank.getInstance().moneyMadeMap.put(loc, amount  + moneyMade);
                        entry.getValue().addMoneyMade(moneyMade);
                        Bukkit.getScheduler().scheduleSyncDelayedTask(IslandBank.getInstance(), new Runnable() {
                            @Override
                            public void run() {
                                IslandBank.getInstance().chestHologram.updateHologram(location, chestOwner);
                            }
                        }, 3L);
                    } else {
                        IslandBank.getInstance().moneyMadeMap.put(loc, moneyMade);
                        entry.getValue().addMoneyMade(moneyMade);
                        Bukkit.getScheduler().scheduleSyncDelayedTask(IslandBank.getInstance(), new Runnable() {
                            @Override
                            public void run() {
                                IslandBank.getInstance().chestHologram.updateHologram(location, chestOwner);
                            }
                        }, 3L);
                    }


                }
            }

        }.runTaskTimer(IslandBank.getInstance(), 20L, IslandBank.getInstance().getConfig().getInt("Settings.SellTimer") * 20);
    }

    /**
     * Each entry has the form MATERIAL:data:price; for example, COBBLESTONE:0:1.5 becomes a
     * one-item stack with damage 0 priced at 1.5. Entries that resolve to the same stack replace
     * earlier ones, and a malformed entry throws while parsing.
     */
    public HashMap<ItemStack, Double> getSellPrices() {
        HashMap<ItemStack, Double> priceBlockList = new HashMap<>();
        for (String priceString : IslandBank.getInstance().getConfig().getStringList("item-sell-prices")) {
            String[] parts = priceString.split(":");
            int id = Integer.valueOf(parts[1]);
            Double price = Double.valueOf(parts[2]);
            ItemStack item = new ItemStack(Material.valueOf(parts[0]), 1, (short) id);
            priceBlockList.put(item, price);
        }
        return priceBlockList;

    }


    private ASkyBlockAPI getApi() {
        return ASkyBlockAPI.getInstance();
    }

    /**
     * Calling this before startTimer has run leaves task unset.
     */
    public void cancelTimer() {
        task.cancel();
    }
}
