/*
 * Holds one biome's drops, with unfocused drops in a list and focused drops grouped into a
 * FocusList per focus id. register sorts each drop into one of these. addToDropList fills the
 * caller's map keyed by recipe id, using putIfAbsent so the first drop stored under an id stays.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BiomeList implements IAddToDropList {

    private final VLID biome;

    private volatile CopyOnWriteArrayList<Drop> unfocused;
    private volatile ConcurrentMap<VLID, FocusList> focusLists;

    public BiomeList(VLID biome) {
        this.biome = biome;
        unfocused = Lists.newCopyOnWriteArrayList();
        focusLists = Maps.newConcurrentMap();
    }

    @Override
    public void addToDropList(Map<VLID, Drop> drops, int tier, @Nullable VLID focus, float focusWeightMultiplier, DropTarget dropTarget, @Nullable VLID dim, @Nullable VLID biome) {

        // The focus list runs first, so its weight-scaled copy wins over an unfocused drop with
        // the same recipe id.
        if (focus != null && focusLists.containsKey(focus)) {
            focusLists.get(focus).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
        }

        for (Drop d : unfocused) {
            // Only valid drops whose tier list contains the requested tier are considered, before
            // the shared target check.
            if (d.isValid() && d.tiers.contains(tier)) {
                if (canAddDrop(d, dropTarget, dim, biome))
                    drops.putIfAbsent(d.recipeID, d);
            }
        }

    }

    public void register(Drop d, VLID focus) {

        if (focus == null) {
            unfocused.add(d);
        } else {
            // computeIfAbsent makes sure the list exists, and computeIfPresent then adds the drop
            // inside the map's per-key update.
            focusLists.computeIfAbsent(focus, fid -> new FocusList(fid));
            focusLists.computeIfPresent(focus, (fid, focusList) -> {
                focusList.register(d);
                return focusList;
            });
        }

    }

    @Override
    public String toString() {
        for (FocusList fl : focusLists.values()) {
            fl.toString();
        }

        // The focus lists' strings are not used, and the result is Object's default text.
        return super.toString();
    }
}
