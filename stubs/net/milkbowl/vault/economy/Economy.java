// Stand-in for Vault's Economy: balances in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * In Vault, Economy is an interface whose deposits return an EconomyResponse.
 */
public class Economy {
    private final Map<UUID, Double> balances = new HashMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    public void depositPlayer(Player player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) + amount);
    }

    public void withdrawPlayer(Player player, double amount) {
        depositPlayer(player, -amount);
    }
}
