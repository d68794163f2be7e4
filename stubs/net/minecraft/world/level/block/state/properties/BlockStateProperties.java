// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.BlockStateProperties: a plain replacement, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public final class BlockStateProperties {
    /** FACING: all six directions. */
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing", List.of(Direction.values()));

    private BlockStateProperties() {
    }
}
