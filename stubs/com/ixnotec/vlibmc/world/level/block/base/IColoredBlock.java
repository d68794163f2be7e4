// Replacement for vlibmc's IColoredBlock, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.block.base;

import com.ixnotec.vlibmc.util.color.Color;

import org.jetbrains.annotations.Nullable;

/**
 * A block tinted by colour per tint index.
 */
public interface IColoredBlock {

    /** The colour for the tint index, or null when that index is not tinted. */
    @Nullable
    Color getColor(int tintIndex);
}
