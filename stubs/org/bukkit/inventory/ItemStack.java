// Stand-in for a Bukkit item stack.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final short damage;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.damage);
        // Shares the meta object, whereas Bukkit's copy constructor copies it.
        meta = stack.meta;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public MaterialData getData() {
        return new MaterialData((byte) damage);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta != null ? meta : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    private List<Object> fields() {
        return Arrays.asList(type, amount, damage, meta);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && fields().equals(((ItemStack) other).fields());
    }

    @Override
    public int hashCode() {
        return fields().hashCode();
    }
}
