/*
 * Tracks void chest blocks. Placing a void chest item on an island records a VoidChestData in
 * voidMap and creates a hologram there. Breaking a recorded block hands the chest back as an item
 * and clears its map entries and hologram. Both handlers build the voidMap key with StringFromLoc
 * from the block location, so the place side and break side agree on it.
 */
package me.hassan.islandbank.events;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.data.VoidChestData;
import me.hassan.islandbank.messages.Locale;
import me.hassan.islandbank.safenbt.SafeNBT;
import me.hassan.islandbank.utils.VoidChest;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class VoidChestEvents implements Listener {

    @EventHandler
    public void voidchestPlaceEvent(BlockPlaceEvent e) {

        Player player = e.getPlayer();
        Block block = e.getBlock();
        ItemStack item = player.getItemInHand();
        // Only the item in the player's hand is tested. A void chest placed off the player's
        // island is still placed but never recorded.
        if (IslandBank.getInstance().isVoidChest(item) && this.getApi().playerIsOnIsland(player)) {
            SafeNBT nbti = SafeNBT.get(item);
            String type = nbti.getString("type");
            // The booster is kept in the item's NBT as a string and parsed with Double.valueOf.
            // The owner is stored as the player's name rather than a UUID.
            double booster = Double.valueOf(nbti.getString("booster"));
            VoidChestData data = new VoidChestData(IslandBank.getInstance().StringFromLoc(block.getLocation()), booster, type, player.getName(), 0);
            IslandBank.getInstance().voidMap.put(IslandBank.getInstance().StringFromLoc(block.getLocation()), data);
            player.sendMessage(Locale.VOIDCHEST_PLACE_MESSAGE.getMessageFromConfig());
            IslandBank.getInstance().chestHologram.createHologram(IslandBank.getInstance().StringFromLoc(block.getLocation()));
        }


    }


    @EventHandler
    public void voidchestBreakEvent(BlockBreakEvent e) {
        Block block = e.getBlock();
        Player player = e.getPlayer();
        String location = IslandBank.getInstance().StringFromLoc(block.getLocation());


        // Skips breaks already cancelled by another listener and any block with no entry in
        // voidMap.
        if (!e.isCancelled() && IslandBank.getInstance().voidMap.containsKey(location)) {
            String type = IslandBank.getInstance().voidMap.get(location).getType();
            // The returned chest is built only from the recorded type and a count of 1; the
            // booster and money made are not passed on.
            VoidChest chest = new VoidChest(type, 1);
            chest.createVoidChest(player);
            IslandBank.getInstance().voidMap.remove(location);
            player.sendMessage(Locale.VOIDCHEST_BREAK_MESSAGE.getMessageFromConfig());
            // Cancelling stops the normal break, so the block's usual drops are not produced, and
            // the block is then set to air by hand.
            e.setCancelled(true);
            block.setType(Material.AIR);

            // The earnings entry for this location is discarded together with the chest.
            if (IslandBank.getInstance().moneyMadeMap.containsKey(location)) {
                IslandBank.getInstance().moneyMadeMap.remove(location);
            }
            IslandBank.getInstance().chestHologram.removeHologram(block.getLocation());
        }


    }

    private ASkyBlockAPI getApi() {
        return ASkyBlockAPI.getInstance();
    }
}
