// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.BlockHitResult: a plain replacement, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Keeps no hit data, unlike Minecraft's.
 */
public class BlockHitResult {
    /** STAND-IN constructor: the clicked block and face. */
    public BlockHitResult(BlockPos pos, Direction direction) {
    }
}
