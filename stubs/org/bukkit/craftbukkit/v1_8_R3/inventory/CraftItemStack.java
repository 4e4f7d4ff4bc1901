// Stand-in for CraftBukkit's CraftItemStack: a Bukkit item with its NBT tags.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {
    private final NBTTagCompound tag;

    private CraftItemStack(ItemStack item, NBTTagCompound tag) {
        super(item);
        this.tag = tag;
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
        NBTTagCompound tag = item instanceof CraftItemStack ? ((CraftItemStack) item).tag : null;
        return new net.minecraft.server.v1_8_R3.ItemStack(new ItemStack(item), tag != null ? (NBTTagCompound) tag.clone() : null);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack item) {
        // Keeps the NMS tag itself; CraftBukkit copies it.
        return new CraftItemStack(item.getBukkitItem(), item.getTag());
    }
}
