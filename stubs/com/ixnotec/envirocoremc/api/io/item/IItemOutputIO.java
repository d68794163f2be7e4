// Replacement for envirocore's IItemOutputIO, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.api.io.item;

import net.minecraft.world.item.ItemStack;

/** A block entity whose output slots an item IO block draws from. */
public interface IItemOutputIO {

    int[] getOutputSlots();

    /** @return the stack taken (or that would be), EMPTY when none. */
    ItemStack extractItem(int slot, int amount, boolean simulate);
}
