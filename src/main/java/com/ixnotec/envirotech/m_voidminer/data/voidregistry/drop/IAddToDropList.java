/*
 * Lets biome, dimension and focus lists add their matching drops into one map keyed by recipe id.
 * The shared check delegates to the static ProgramRegistry.canAddDrop.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;

public interface IAddToDropList {

    void addToDropList(Map<VLID, Drop> drops, int tier, @Nullable VLID focus, float focusWeightMultiplier, DropTarget dropTarget, @Nullable VLID dim, @Nullable VLID biome);

    default boolean canAddDrop(Drop d, DropTarget target, VLID dim, VLID biome) {
        return ProgramRegistry.canAddDrop(d, target, dim, biome);
    }

}
