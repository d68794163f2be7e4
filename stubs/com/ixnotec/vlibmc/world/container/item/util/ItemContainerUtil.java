// Replacement for vlibmc's ItemContainerUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item.util;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerUtil {

    private ItemContainerUtil() {
    }

    /**
     * Puts the stack into the container: first onto stacks of the same item and tag, up to the max
     * stack size, then into empty slots. The given stack is not changed. Returns what did not fit,
     * EMPTY when all fit.
     */
    public static ItemStack putStackInInventoryAllSlots(Container container, ItemStack stack) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack rest = stack.m_41777_();
        int size = container.m_6643_();
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            ItemStack inSlot = container.m_8020_(i);
            if (!inSlot.m_41619_() && ItemStack.m_150942_(inSlot, rest)) {
                int room = Math.min(container.m_6893_(), inSlot.m_41741_()) - inSlot.m_41613_();
                int n = Math.min(room, rest.m_41613_());
                if (n > 0) {
                    inSlot.m_41769_(n);
                    rest.m_41774_(n);
                    container.m_6836_(i, inSlot);
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            if (container.m_8020_(i).m_41619_()) {
                int n = Math.min(Math.min(container.m_6893_(), rest.m_41741_()), rest.m_41613_());
                container.m_6836_(i, rest.m_41620_(n));
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
}
