// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.context.BlockPlaceContext: a plain replacement, not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class BlockPlaceContext {
    private final Direction nearestLookingDirection;

    /** STAND-IN constructor: where a block is placed and where the player looks. */
    public BlockPlaceContext(Level level, BlockPos pos, Direction nearestLookingDirection, @Nullable Player player) {
        this.nearestLookingDirection = nearestLookingDirection;
    }

    /** getNearestLookingDirection */
    public Direction m_7820_() {
        return nearestLookingDirection;
    }
}
