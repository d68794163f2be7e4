// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.BlockItem: a plain replacement, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    /** Also makes this the block's item (Item.m_41439_). */
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }
}
