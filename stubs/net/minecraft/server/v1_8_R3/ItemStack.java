// Stand-in for Minecraft's item stack: the item and its NBT tags.
package net.minecraft.server.v1_8_R3;

public class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkitItem;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkitItem, NBTTagCompound tag) {
        this.bukkitItem = bukkitItem;
        this.tag = tag;
    }

    public org.bukkit.inventory.ItemStack getBukkitItem() {
        return bukkitItem;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
