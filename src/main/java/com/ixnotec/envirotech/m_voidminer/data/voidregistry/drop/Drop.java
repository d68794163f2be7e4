/*
 * Represents one weighted drop, made of its recipe id, output ingredient, allowed tiers and base
 * weight, along with biome and dimension blacklists. getWeight multiplies the base weight by the
 * number of selected tag entries, and copyWithNewWeight makes the focus-scaled copies used by
 * focus lists. Two drops are equal when their recipe ids match. A dimension blacklist with no
 * biomes covers the whole dimension; with biomes it covers only those biomes in that dimension.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.math.MathUtil;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.TagOutputIngredient;
import com.ixnotec.vlibmc.util.math.WeightedRandom;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.item.ItemStack;

public class Drop extends WeightedRandom.Item {

    protected volatile VLID recipeID;
    protected volatile IOutputIngredient<ItemStack> item;
    protected volatile CopyOnWriteArrayList<Integer> tiers;
    /**
     * The base weight before any tag-entry multiplier; getWeight derives the weight actually used
     * from it.
     */
    protected final int defaultWeight;

    protected CopyOnWriteArrayList<VLID> biomeBlacklist = Lists.newCopyOnWriteArrayList();
    protected ConcurrentMap<VLID, DimBlacklist> dimBlacklist = Maps.newConcurrentMap();

    public Drop(VLID recipeID, IOutputIngredient<ItemStack> item, List<Integer> tiers, int weight) {
        this.recipeID = recipeID;
        this.item = item;
        // The tiers are copied into this drop's own list, so later changes to the caller's list do
        // not reach it.
        this.tiers = Lists.newCopyOnWriteArrayList(tiers);
        this.defaultWeight = weight;
    }

    protected void blacklistBiomes(List<VLID> biomes) {
        if (biomes != null) {
            // Appends with no duplicate check.
            biomeBlacklist.addAll(biomes);
        }
    }

    protected void blacklistDims(List<VLID> dims) {
        if (dims != null) {
            for (VLID dim : dims) {
                // compute replaces any existing entry, including one limited to biomes, with a
                // whole-dimension blacklist.
                dimBlacklist.compute(dim, (k, blacklist) -> new DimBlacklist(k));
            }
        }
    }

    protected void blacklistDimBiomes(List<VLID> dims, List<VLID> biomes) {
        if (dims != null && biomes != null) {
            for (VLID dim : dims) {
                // computeIfAbsent keeps an existing entry, so a dimension that is already
                // blacklisted whole stays whole. Each new entry copies the same biome list.
                dimBlacklist.computeIfAbsent(dim, (k) -> new DimBlacklist(k, biomes));
            }
        }
    }

    public boolean isBlacklistedBiome(VLID biome) {
        // A null biome is never blacklisted.
        return (biome == null ? false : biomeBlacklist.contains(biome));
    }

    public boolean isBlacklistedDim(VLID dim) {
        // hasBiomes is false when the biome list is empty, so this is true only for
        // whole-dimension blacklists.
        return (dim == null ? false : dimBlacklist.containsKey(dim) ? !dimBlacklist.get(dim).hasBiomes() : false);
    }

    public boolean isBlacklistedDimOrBiome(VLID dim, VLID biome) {

        // The global biome blacklist is checked before any per-dimension entry.
        if (isBlacklistedBiome(biome)) return true;

        // Example: dimension d blacklisted for [b1] gives true for (d, b1) and false for (d, b2)
        // and (d, null). A whole-dimension entry gives true for any biome, including null.
        return (dim == null ? false : dimBlacklist.containsKey(dim) ? dimBlacklist.get(dim).isBlacklisted(biome) : false);
    }

    public ItemStack getItem() {
        List<ItemStack> items = this.item.request();
        // A new Random is made on each call, and the requested index range runs from 0 to the list
        // size minus one.
        int rand = MathUtil.getRandomRange(new Random(), 0, items.size() - 1);
        return items.get(rand);
    }

    public Drop copyWithNewWeight(float weightMultiplier) {
        // Scales the base weight, then truncates; the copy's getWeight still counts each tag entry,
        // so weight 10, 3 tag entries, multiplier 0.5 gives 5, weighing 15. The copy has no
        // blacklists.
        return new Drop(this.recipeID, this.item, this.tiers, (int) (this.defaultWeight * weightMultiplier));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        return obj instanceof Drop ? ((Drop) obj).recipeID.equals(this.recipeID) : false;
    }

    public boolean isValid() {
        // Validity is whatever the ingredient's canWriteData reports, and every drop-list builder
        // checks it before adding.
        return this.item.canWriteData();
    }

    public int getWeight() {
        // A tag output with several selected entries weighs once per entry
        if (this.item instanceof TagOutputIngredient) {
            TagOutputIngredient ti = (TagOutputIngredient) this.item;
            if (ti.requestSelector().hasMultiple()) {
                // Example: base weight 4 with 3 selected tag entries weighs 12.
                return this.defaultWeight * ti.requestTagSelectedTotal();
            }
        }
        return this.defaultWeight;
    }

    public static class DimBlacklist {
        private final VLID dimension;
        /**
         * An empty list means the whole dimension is blacklisted.
         */
        private CopyOnWriteArrayList<VLID> biomes;

        public DimBlacklist(VLID dim, List<VLID> biomes) {
            this.dimension = dim;
            this.biomes = new CopyOnWriteArrayList<>(biomes);
        }

        public DimBlacklist(VLID dim) {
            this(dim, Lists.newArrayList());
        }

        public boolean isBlacklisted(VLID biome) {
            // A null biome counts as blacklisted only for a whole-dimension entry. A known biome
            // is blacklisted if listed, or always when the list is empty.
            if (biome == null) {
                return this.biomes.isEmpty();
            } else {
                if (!this.biomes.isEmpty()) {
                    return this.biomes.contains(biome);
                } else {
                    return true;
                }
            }
        }

        public boolean hasBiomes() {
            return !this.biomes.isEmpty();
        }
    }
}
