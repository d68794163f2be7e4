/*
 * Holds one dimension's drops in three places: a BiomeList per listed biome, a FocusList per focus
 * for drops with no biomes, and plain unfocused drops. register chooses the place from the drop's
 * biomes and focus. addToDropList reads biome lists first, then the focus list, then unfocused
 * drops. Because every add uses putIfAbsent, an earlier source keeps its drop for a recipe id.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DimList implements IAddToDropList {

    private final VLID dim;
    private volatile CopyOnWriteArrayList<Drop> unfocused;
    private volatile ConcurrentMap<VLID, FocusList> focused;
    private volatile ConcurrentMap<VLID, BiomeList> biomeLists;
    private volatile CopyOnWriteArrayList<VLID> blacklisted;

    public DimList(VLID dim) {
        this.dim = dim;
        unfocused = Lists.newCopyOnWriteArrayList();
        focused = Maps.newConcurrentMap();
        biomeLists = Maps.newConcurrentMap();
        blacklisted = Lists.newCopyOnWriteArrayList();
    }

    @Override
    public String toString() {

        return super.toString();
    }

    @Override
    public void addToDropList(Map<VLID, Drop> drops, int tier, @Nullable VLID focus, float focusWeightMultiplier, DropTarget dropTarget, @Nullable VLID dim, @Nullable VLID biome) {

        // A known biome limits the search to that biome's list. Otherwise, with a target that
        // allows any biome, every biome list is searched and passed null dimension and biome, so
        // the checks in those lists see no location.
        if (biome != null && biomeLists.containsKey(biome)) {
            biomeLists.get(biome).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
        } else if (dropTarget.isAnyBiome()) {
            for (BiomeList bl : biomeLists.values()) {
                bl.addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, null, null);
            }
        }

        // Covers only focused drops registered without biomes. Focused drops tied to biomes sit
        // inside the biome lists.
        if (focus != null && focused.containsKey(focus)) {
            focused.get(focus).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
        }

        // Unfocused drops with no biomes are offered last and lose to any earlier drop with the
        // same recipe id.
        for (Drop d : unfocused) {
            if (d.isValid() && d.tiers.contains(tier)) {
                if (canAddDrop(d, dropTarget, dim, biome))
                    drops.putIfAbsent(d.recipeID, d);
            }
        }
    }

    /**
     * A null drop is ignored. Example: biomes [b1, b2] with focus f put the drop into the
     * FocusList f of both BiomeList b1 and b2.
     */
    public void register(Drop d, List<VLID> biomes, VLID focus) {

        if (d != null) {
            if (biomes != null && !biomes.isEmpty()) {

                for (VLID biome : biomes) {
                    biomeLists.computeIfAbsent(biome, bid -> new BiomeList(bid));

                    biomeLists.computeIfPresent(biome, (bid, biomeList) -> {
                        biomeList.register(d, focus);
                        return biomeList;
                    });

                }

            } else {
                if (focus == null) {
                    unfocused.add(d);
                } else {
                    focused.computeIfAbsent(focus, fid -> new FocusList(fid));
                    focused.computeIfPresent(focus, (vlid, focusList) -> {
                        focusList.register(d);
                        return focusList;
                    });
                }
            }
        }

    }

}
