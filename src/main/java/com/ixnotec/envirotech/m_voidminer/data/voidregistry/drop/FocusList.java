/*
 * Holds the drops registered under one focus id. addToDropList adds a copy of each drop that
 * passes the checks, with its base weight scaled by the multiplier. This leaves the stored drop
 * unchanged between calls.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FocusList implements IAddToDropList {

    private VLID focus;
    private volatile CopyOnWriteArrayList<Drop> drops;

    public FocusList(VLID id) {
        focus = id;
        drops = Lists.newCopyOnWriteArrayList();
    }

    @Override
    public void addToDropList(Map<VLID, Drop> dmap, int tier, @Nullable VLID focus, float focusWeightMultiplier, DropTarget dropTarget, @Nullable VLID dim, @Nullable VLID biome) {
        // The focus argument is not checked here, because callers choose this list by its focus
        // key.
        for (Drop d : drops) {
            if (d.isValid() && d.tiers.contains(tier)) {
                if (canAddDrop(d, dropTarget, dim, biome))
                    dmap.putIfAbsent(d.recipeID, d.copyWithNewWeight(focusWeightMultiplier));
            }
        }
    }

    public void register(Drop d) {
        // Null drops are ignored, and duplicates are kept.
        if (d != null) drops.add(d);
    }

    @Override
    public String toString() {

        return super.toString();
    }


}
