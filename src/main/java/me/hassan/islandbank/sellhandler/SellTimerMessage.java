/*
 * Sends each online island owner a periodic chat total of what their void chests sold since the
 * last message. Totals come from sellTimerMessageMap, which SellHandler fills. A total is removed
 * only after it is sent, so offline players keep theirs. If Settings.SellTimerMessage is false,
 * nothing is sent and totals keep growing.
 */
package me.hassan.islandbank.sellhandler;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.util.Map;
import java.util.UUID;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.messages.Locale;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class SellTimerMessage {

    BukkitTask task;

    public void startTimer() {

        task = new BukkitRunnable() {
            @Override
            public void run() {
                for(Map.Entry<UUID, Double> entry : IslandBank.getInstance().sellTimerMessageMap.entrySet()) {
                    Player player = Bukkit.getPlayer(entry.getKey());
                    double amount = entry.getValue();
                    // offline players keep their pending amount
                    if(player == null) {
                        continue;
                    }
                    // Zero or negative totals are left in the map without a message.
                    if(!(amount > 0)) {
                        continue;
                    }
                    if(IslandBank.getInstance().getConfig().getBoolean("Settings.SellTimerMessage")) {
                        String sellTimerMessage = Locale.SELLTIMER_MESSAGE.getMessageFromConfig();
                        // The amount is formatted by numberFormat after being narrowed to a float.
                        sellTimerMessage = sellTimerMessage.replace("{amount}", IslandBank.getInstance().getBankUtils().numberFormat((float) amount));
                        player.sendMessage(sellTimerMessage);
                        IslandBank.getInstance().sellTimerMessageMap.remove(player.getUniqueId());
                    }
                }

            }
        }.runTaskTimer(IslandBank.getInstance(), 20L,  IslandBank.getInstance().getConfig().getInt("Settings.SellTimerMessageIntervel") * 20);
	}
    private ASkyBlockAPI getApi() {
        return ASkyBlockAPI.getInstance();
    }

    /**
     * Requires startTimer to have run first.
     */
    public void cancelTimer() {
        task.cancel();
    }
}
