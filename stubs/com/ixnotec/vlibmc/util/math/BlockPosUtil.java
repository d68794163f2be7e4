// Replacement for vlibmc's BlockPosUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.math;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;

public final class BlockPosUtil {

    private BlockPosUtil() {
    }

    /**
     * How far {@code to} lies from {@code from} along {@code dir}: (to - from) · dir's normal.
     */
    public static int getDirectionDistance(BlockPos from, BlockPos to, Direction dir) {
        Vec3i n = dir.m_122436_();
        return (to.m_123341_() - from.m_123341_()) * n.m_123341_()
                + (to.m_123342_() - from.m_123342_()) * n.m_123342_()
                + (to.m_123343_() - from.m_123343_()) * n.m_123343_();
    }
}
