/*
 * Builds chat messages: each constant is looked up as a config key with its own name, and the
 * configured PREFIX is put in front.
 */
package me.hassan.islandbank.messages;

import me.hassan.islandbank.IslandBank;

import org.bukkit.ChatColor;

public enum Locale {

    ISLANDBANK_MESSAGE,
    NO_PERMISSION_MESSAGE,
    ISLANDBANK_WITHDRAW_MESSAGE,
    ISLANDBANK_DEPOSIT_MESSAGE,
    NOT_ENOUGH_MONEY_IN_BANK,
    NOT_ENOUGH_MONEY_IN_PLAYER_BALANCE,
    PLAYER_DOES_NOT_EXIST,
    VOIDCHEST_PLACE_MESSAGE,
    VOIDCHEST_BREAK_MESSAGE,
    NOT_A_NUMBER,
    ERROR_MESSAGE,
    SELLTIMER_MESSAGE,
    VOIDCHEST_GIVE_MESSAGE
    ;

    public String getMessageFromConfig() {
        String prefix = IslandBank.getInstance().getConfig().getString("PREFIX");
        // The prefix and the message are joined first, so & colour codes work in either part.
        return ChatColor.translateAlternateColorCodes('&', prefix + IslandBank.getInstance().getConfig().getString(this.name()));
    }
}
