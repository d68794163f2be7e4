// Replacement for vlibmc's ItemContainer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Item slots, one per IOMode given. An empty slot holds ItemStack.f_41583_ itself. Listeners are
 * told after every change.
 */
public class ItemContainer implements Container, IItemContainer, ISerializableContainer {

    private final ItemStack[] items;
    private final List<Consumer<ItemContainer>> listeners = new ArrayList<>();

    public ItemContainer(IOMode... modes) {
        this.items = new ItemStack[modes.length];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void addListener(Consumer<ItemContainer> listener) {
        listeners.add(listener);
    }

    /** Takes up to {@code amount} from the slot; with simulate nothing changes. EMPTY when nothing. */
    public ItemStack extractItemStack(int slot, int amount, boolean simulate) {
        if (slot < 0 || slot >= items.length || amount <= 0 || items[slot].m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = items[slot];
        int n = Math.min(amount, stack.m_41613_());
        ItemStack result = stack.m_41777_();
        result.m_41764_(n);
        if (!simulate) {
            stack.m_41774_(n);
            if (stack.m_41619_()) {
                items[slot] = ItemStack.f_41583_;
            }
            m_6596_();
        }
        return result;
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
        items[slot] = stack == null || stack.m_41619_() ? ItemStack.f_41583_ : stack;
        m_6596_();
    }

    /** Tells the listeners. */
    @Override
    public void m_6596_() {
        for (Consumer<ItemContainer> listener : listeners) {
            listener.accept(this);
        }
    }

    /** Each non-empty slot i as "slot_i". */
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        for (int i = 0; i < items.length; i++) {
            if (!items[i].m_41619_()) {
                nbt.m_128365_("slot_" + i, items[i].m_41739_(new CompoundTag()));
            }
        }
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        for (int i = 0; i < items.length; i++) {
            ItemStack stack = nbt.m_128441_("slot_" + i) ? ItemStack.m_41712_(nbt.m_128469_("slot_" + i)) : ItemStack.f_41583_;
            items[i] = stack.m_41619_() ? ItemStack.f_41583_ : stack;
        }
        m_6596_();
    }
}
