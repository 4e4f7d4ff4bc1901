/*
 * Builds void chest items from the VoidChests config section and gives them to a player. The
 * type's configured name and lore are applied, with {booster} filled in. The booster and type are
 * then written to the item's NBT through SafeNBT, and a give message is sent. An unknown type gets
 * an error message and no item.
 */
package me.hassan.islandbank.utils;

import java.util.ArrayList;
import java.util.List;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.messages.Locale;
import me.hassan.islandbank.safenbt.SafeNBT;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VoidChest {

    private int amount;
    private String type;


    /**
     * type must match a key under VoidChests exactly, and amount becomes the stack size.
     */
    public VoidChest(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public void createVoidChest(Player player) {
        ItemStack item = new ItemStack(Material.CHEST,  amount);
        ItemMeta meta = item.getItemMeta();
        double booster = 0;

        // The loop runs once for each configured key, but each pass writes the same meta for the
        // requested type. If the section has no keys, no meta is set and nothing is given.
        for(String voidchest : IslandBank.getInstance().getConfig().getConfigurationSection("VoidChests").getKeys(false)) {
            // For an unknown type, the break happens before setItemMeta, so hasItemMeta below is
            // false and no chest is handed out.
            if(!isVoidChest()) {
                player.sendMessage(ChatColor.RED + "That voidchest does not exist");
                break;
            }
            String itemName = IslandBank.getInstance().getConfig().getString("VoidChests." + type + ".Name");

            meta.setDisplayName(IslandBank.getInstance().colorMessage(itemName));
            booster = IslandBank.getInstance().getConfig().getDouble("VoidChests." + type + ".Booster");
            List<String> lore = IslandBank.getInstance().getConfig().getStringList("VoidChests." + type + ".Lore");

            ArrayList<String> formattedLore = new ArrayList<>();

            if(lore != null && lore.size() > 0) {
                for (String lineInLore : lore) {
                    lineInLore = lineInLore.replace("{booster}", String.valueOf(booster));
                    formattedLore.add(ChatColor.translateAlternateColorCodes('&', lineInLore));

                }
            }
            meta.setLore(formattedLore);
            item.setItemMeta(meta);
        }

        // True only when the loop applied meta, which means the type was valid and at least one
        // key exists.
        if (item.hasItemMeta()) {
            SafeNBT nbti = SafeNBT.get(item);
            // The booster is written as its string form, for example 1.5 as "1.5".
            nbti.setString("booster", String.valueOf(booster));
            nbti.setString("type", type);
            player.getInventory().addItem(nbti.apply(item));
            String giveMessage = Locale.VOIDCHEST_GIVE_MESSAGE.getMessageFromConfig();
            giveMessage = giveMessage.replace("{type}", type);
            giveMessage = giveMessage.replace("{amount}", String.valueOf(amount));
            player.sendMessage(giveMessage);

        }
    }

    /**
     * The check is case-sensitive and looks only at the top-level keys under VoidChests.
     */
    private boolean isVoidChest() {
        List<String> voidchests = new ArrayList<>();
        for(String voidchest : IslandBank.getInstance().getConfig().getConfigurationSection("VoidChests").getKeys(false)) {
            voidchests.add(voidchest);
        }
        return voidchests.contains(type);
    }

}
