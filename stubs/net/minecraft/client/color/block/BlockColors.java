// Stand-in for Minecraft 1.20.1's net.minecraft.client.color.block.BlockColors: a plain replacement, not the real class.
package net.minecraft.client.color.block;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class BlockColors {
    /** STAND-IN: the client's block colours. */
    public static final BlockColors INSTANCE = new BlockColors();

    private final Map<Block, BlockColor> colors = new IdentityHashMap<>();

    /** register */
    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block block : blocks) {
            colors.put(block, color);
        }
    }

    /** getColor: -1 when the block has no colour. */
    public int m_92577_(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) {
        BlockColor color = colors.get(state.m_60734_());
        return color == null ? -1 : color.m_92566_(state, level, pos, tintIndex);
    }
}
