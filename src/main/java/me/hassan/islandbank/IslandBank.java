/*
 * Main plugin object that ties the shared state together. onEnable publishes a static instance,
 * writes the default config and looks up the Vault economy. It then reads the bank and void chest
 * maps from Java-serialized files in the data folder, registers the two listeners, builds a
 * hologram for each stored void chest key and starts the sell and message timers. onDisable
 * cancels both timers and writes the two maps back, while moneyMadeMap and sellTimerMessageMap are
 * never written to disk. Other classes reach the maps and helpers through getInstance, which
 * returns null until onEnable has run.
 */
package me.hassan.islandbank;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.hassan.islandbank.commandhandler.ASBCommandHook;
import me.hassan.islandbank.data.BankData;
import me.hassan.islandbank.data.VoidChestData;
import me.hassan.islandbank.events.SkyBlockEvents;
import me.hassan.islandbank.events.VoidChestEvents;
import me.hassan.islandbank.safenbt.SafeNBT;
import me.hassan.islandbank.sellhandler.SellHandler;
import me.hassan.islandbank.sellhandler.SellTimerMessage;
import me.hassan.islandbank.utils.BankUtils;
import me.hassan.islandbank.utils.ChestHologram;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class IslandBank extends JavaPlugin {
    private static IslandBank instance;

    /**
     * Null until onEnable loads them; onDisable writes them back under the same file names.
     */
    public HashMap<String, BankData> bankMap;
    public HashMap<String, VoidChestData> voidMap;
    public HashMap<String, Double> moneyMadeMap = new HashMap<>();
    public ConcurrentHashMap<UUID, Double> sellTimerMessageMap = new ConcurrentHashMap<>();
    public ChestHologram chestHologram = new ChestHologram();

    private final BankUtils bankUtils = new BankUtils();
    private final ASBCommandHook commandHook = new ASBCommandHook();
    private final SellHandler sellHandler = new SellHandler();
    private final SellTimerMessage sellTimerMessage = new SellTimerMessage();
    private Economy vault;

    public static IslandBank getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything below is created, so those objects can already use getInstance.
        instance = this;
        saveDefaultConfig();
        vault = getServer().getServicesManager().load(Economy.class);
        bankMap = load("banks.dat");
        voidMap = load("voidchests.dat");
        getServer().getPluginManager().registerEvents(new SkyBlockEvents(), this);
        getServer().getPluginManager().registerEvents(new VoidChestEvents(), this);
        voidMap.keySet().forEach(chestHologram::createHologram);
        sellHandler.startTimer();
        sellTimerMessage.startTimer();
    }

    @Override
    public void onDisable() {
        sellHandler.cancelTimer();
        sellTimerMessage.cancelTimer();
        save("banks.dat", bankMap);
        save("voidchests.dat", voidMap);
    }

    @SuppressWarnings("unchecked")
    private <T> HashMap<String, T> load(String fileName) {
        File file = new File(getDataFolder(), fileName);
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(String fileName, HashMap<String, ?> map) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(getDataFolder(), fileName)))) {
            out.writeObject(map);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public BankUtils getBankUtils() {
        return bankUtils;
    }

    public ASBCommandHook getCommandHook() {
        return commandHook;
    }

    public Economy getVault() {
        return vault;
    }

    public boolean isVoidChest(ItemStack item) {
        // A plain chest has no "type" tag, which reads as empty, so it is not counted.
        return item != null && item.getType() == Material.CHEST && !SafeNBT.get(item).getString("type").isEmpty();
    }

    /**
     * Expects "world,x,y,z" with whole numbers, such as "world,100,100,5"; an unknown world name
     * leaves the world null.
     */
    public Location LocFromString(String location) {
        String[] parts = location.split(",");
        return new Location(getServer().getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }

    /**
     * The casts truncate toward zero: x 100.7 gives 100, and x -0.5 gives 0.
     */
    public String StringFromLoc(Location location) {
        return location.getWorld().getName() + "," + (int) location.getX() + "," + (int) location.getY() + "," + (int) location.getZ();
    }

    public String colorMessage(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
