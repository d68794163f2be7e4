// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Inventory: a plain replacement, not the real class.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 slots: 0-8 hotbar, 9-35 main (no armour or offhand in the stand-in). */
public class Inventory implements Container {
    public final Player f_35978_;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /**
     * Empty here; the host's bumps a change counter.
     */
    @Override
    public void m_6596_() {
    }

    /** getDisplayName (the host's Nameable) */
    public Component m_5446_() {
        return Component.m_237115_("container.inventory");
    }
}
