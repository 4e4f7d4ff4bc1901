/*
 * Reads and writes string NBT tags on Bukkit items through reflection on the server's
 * version-named CraftBukkit and NMS classes. get copies the item to its NMS form and keeps that
 * copy's tag, or a new empty compound when the item has none. setString changes only that kept
 * tag. apply copies the item again, attaches the tag and returns a new Bukkit item, so callers
 * must use the returned item to see the change.
 */
package me.hassan.islandbank.safenbt;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

public class SafeNBT {
    /**
     * Fourth package segment of the server class: org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3. It
     * is computed when the class loads, so a server must be set by then.
     */
    private static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
    private static final String CRAFT_ITEM_STACK = "org.bukkit.craftbukkit." + VERSION + ".inventory.CraftItemStack";

    private final Object tag;

    private SafeNBT(Object tag) {
        this.tag = tag;
    }

    public static SafeNBT get(ItemStack item) {
        Object tag = invoke(invoke(CRAFT_ITEM_STACK, "asNMSCopy", item), "getTag");
        try {
            return new SafeNBT(tag != null ? tag : Class.forName("net.minecraft.server." + VERSION + ".NBTTagCompound").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        return (String) invoke(tag, "getString", key);
    }

    public void setString(String key, String value) {
        invoke(tag, "setString", key, value);
    }

    public ItemStack apply(ItemStack item) {
        Object nmsItem = invoke(CRAFT_ITEM_STACK, "asNMSCopy", item);
        invoke(nmsItem, "setTag", tag);
        return (ItemStack) invoke(CRAFT_ITEM_STACK, "asBukkitCopy", nmsItem);
    }

    // a class name as target calls a static method
    private static Object invoke(Object target, String name, Object... args) {
        try {
            Class<?> type = target instanceof String ? Class.forName((String) target) : target.getClass();
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(type.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
