/*
 * Bukkit listeners that send slash commands to the command hook and keep bankMap in step with
 * ASkyBlock when an island is created or changes owner.
 */
package me.hassan.islandbank.events;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;
import com.wasteofplastic.askyblock.events.IslandChangeOwnerEvent;
import com.wasteofplastic.askyblock.events.IslandNewEvent;

import java.util.UUID;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.data.BankData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SkyBlockEvents implements Listener {

    /**
     * Runs at HIGHEST priority. getMessage includes the leading slash, which substring(1) strips
     * before parseCommand is called, and a true result cancels the command so it is not run.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void on(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();
        String commandLine = e.getMessage().substring(1);
        boolean parsed = IslandBank.getInstance().getCommandHook().parseCommand(player, commandLine);
        if (parsed)
            e.setCancelled(true);
    }

    /**
     * A new island starts with a zero balance under its owner's UUID string, and put replaces any
     * entry already held for that owner.
     */
    @EventHandler
    public void on(IslandNewEvent e) {
        ASkyBlockAPI api = ASkyBlockAPI.getInstance();
        UUID owner = api.getOwner(e.getIslandLocation());
        Island island = api.getIslandAt(e.getIslandLocation());
        if (island != null) {
            BankData data = new BankData(owner.toString(), 0);
            IslandBank.getInstance().bankMap.put(owner.toString(), data);
        }
    }

    /**
     * Moves the balance to the new owner's key and deletes the old key. If the old owner has no
     * entry nothing changes, and any entry the new owner already had is overwritten.
     */
    @EventHandler
    public void onChangeOwner(IslandChangeOwnerEvent e) {
        UUID old = e.getOldOwner();
        UUID newOwner = e.getNewOwner();
        if (IslandBank.getInstance().bankMap.containsKey(old.toString())) {
            Float bank = IslandBank.getInstance().bankMap.get(old.toString()).getBank();
            BankData data = new BankData(newOwner.toString(), bank);
            IslandBank.getInstance().bankMap.put(newOwner.toString(), data);
            IslandBank.getInstance().bankMap.remove(old.toString());
        }
    }
}
