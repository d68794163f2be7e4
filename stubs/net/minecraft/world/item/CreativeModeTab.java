// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.CreativeModeTab: a plain replacement, not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTab {
    private final ResourceLocation id;
    private final List<ItemStack> items = new ArrayList<>();

    /** STAND-IN constructor: a tab with an id and a list of stacks in the order added. */
    public CreativeModeTab(ResourceLocation id) {
        this.id = id;
    }

    /** STAND-IN */
    public void add(ItemStack stack) {
        items.add(stack);
    }

    /** STAND-IN */
    public List<ItemStack> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public String toString() {
        return "CreativeModeTab{" + id + "}";
    }
}
