// Replacement for vlibmc's item output ingredient, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe.ingredient;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * One fixed item stack.
 */
public class ItemOutputIngredient implements IOutputIngredient<ItemStack> {

    private final ItemStack stack;

    public ItemOutputIngredient(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    /** A copy of the stack. */
    @Override
    public List<ItemStack> request() {
        return List.of(stack.m_41777_());
    }

    @Override
    public boolean canWriteData() {
        return !stack.m_41619_();
    }

    @Override
    public String toString() {
        return "item(" + stack + ")";
    }
}
