// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Item: a plain replacement, not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** The item of each block (filled by BlockItem). */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * Properties are ignored, so every item stacks to 64, unlike the host.
     */
    public Item(Item.Properties properties) {
    }

    /** byBlock: the block's item, or AIR when it has none. */
    public static Item m_41439_(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.f_41852_);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return 64;
    }

    /** The registry path, as the host prints an item. */
    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered_item" : id.m_135815_();
    }

    public static class Properties {
        public Properties() {
        }
    }
}
