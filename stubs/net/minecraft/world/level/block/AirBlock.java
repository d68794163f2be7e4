// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.AirBlock: a plain replacement, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Its states are air (BlockState.m_60795_). */
public class AirBlock extends Block {
    public AirBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
