// Stand-in for the CraftBukkit server: loads the plug-in and runs the console from standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;
import com.wasteofplastic.askyblock.events.IslandChangeOwnerEvent;
import com.wasteofplastic.askyblock.events.IslandNewEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike CraftBukkit's server, which loads every plugin jar from the plugins folder, this one
 * reads the main class from plugin.yml on the class path and runs that single plugin.
 */
public class CraftServer extends Server {
    private final Map<String, Player> known = new HashMap<>();
    private final Economy economy = new Economy();
    private final ASkyBlockAPI skyBlock = ASkyBlockAPI.getInstance();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        server.getServicesManager().register(Economy.class, server.economy);
        server.enable();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
            try {
                server.run(line, line.split(" "));
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        server.disable();
    }

    private void enable() throws ReflectiveOperationException {
        String main = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml")).getString("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    private void disable() {
        getPluginManager().disablePlugin(plugin);
        HologramsAPI.getHolograms(plugin).forEach(Hologram::delete);
    }

    private Block blockAt(String[] words, int first) {
        return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private void run(String line, String[] words) throws Exception {
        Player player = known.get(words.length > 1 ? words[1] : "");
        Island island = player != null ? skyBlock.getIslandOwnedBy(player.getUniqueId()) : null;
        switch (words[0]) {
            case "join":
                player = known.computeIfAbsent(words[1], name -> new Player(name, new Location(world, 0, 100, 0)));
                online.put(player.getName(), player);
                economy.depositPlayer(player, Double.parseDouble(words[2]) - economy.getBalance(player));
                break;
            case "quit":
                online.remove(words[1]);
                break;
            case "op":
                player.setOp(true);
                break;
            case "island":
                island = skyBlock.createIsland(world, player.getUniqueId());
                player.teleport(island.getCenter());
                getPluginManager().callEvent(new IslandNewEvent(island.getCenter()));
                break;
            case "team":
                island.getMembers().add(known.get(words[2]).getUniqueId());
                break;
            case "leader":
                island.getMembers().add(player.getUniqueId());
                island.setOwner(known.get(words[2]).getUniqueId());
                getPluginManager().callEvent(new IslandChangeOwnerEvent(player.getUniqueId(), island.getOwner()));
                break;
            case "place":
                Block block = blockAt(words, 2);
                ItemStack hand = player.getItemInHand();
                player.teleport(block.getLocation());
                block.setType(hand.getType());
                // Cancellation is not checked here: the block stays and the item is used up,
                // whereas Bukkit undoes a cancelled placement.
                getPluginManager().callEvent(new BlockPlaceEvent(block, player));
                hand.setAmount(hand.getAmount() - 1);
                if (hand.getAmount() == 0) {
                    player.getInventory().removeItem(hand);
                }
                break;
            case "break":
                block = blockAt(words, 2);
                BlockBreakEvent breakEvent = new BlockBreakEvent(block, player);
                getPluginManager().callEvent(breakEvent);
                if (!breakEvent.isCancelled()) {
                    block.setType(Material.AIR);
                }
                break;
            case "chest":
                ((InventoryHolder) blockAt(words, 1).getState()).getInventory().addItem(new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5])));
                break;
            case "wait":
                for (int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
                    scheduler.tick();
                }
                break;
            case "money":
                System.out.println(player.getName() + " has " + economy.getBalance(player));
                break;
            case "inv":
                for (ItemStack item : player.getInventory().getContents()) {
                    if (item != null) {
                        System.out.println(ChatColor.stripColor(item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore()));
                    }
                }
                break;
            case "holograms":
                HologramsAPI.getHolograms(plugin).forEach(System.out::println);
                break;
            case "reload":
                // Bukkit's reload reloads every plugin from its jar. Here only this plugin is
                // disabled and a new instance enabled in the same JVM, so static state such as the
                // islands carries over.
                disable();
                enable();
                break;
            default:
                PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(online.get(words[0]), line.substring(words[0].length() + 1));
                getPluginManager().callEvent(command);
                if (!command.isCancelled()) {
                    System.out.println("(passed on) " + command.getMessage());
                }
        }
    }
}
