// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks: a plain replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block f_50016_ = new AirBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50752_ = new Block(BlockBehaviour.Properties.m_284310_());

    static {
        // The first touch of Blocks registers the vanilla content (see ForgeRegistries).
        ForgeRegistries.BLOCKS.getClass();
    }

    private Blocks() {
    }
}
