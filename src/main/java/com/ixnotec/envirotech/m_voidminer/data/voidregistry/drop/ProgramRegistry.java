package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.DropSettings;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerData;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.item.ItemStack;

/**
 * Holds one program's drops, split into unfocused, per-focus, per-dimension and per-biome buckets;
 * all are concurrent so lookups can run while data registers.
 */
public class ProgramRegistry {

	public final VLID programID;

	/**
	 * Drops registered as valid everywhere, unless blacklisted
	 */
	private volatile CopyOnWriteArrayList<Drop> unfocused = Lists.newCopyOnWriteArrayList();

	/**
	 * Drops registered under a certain focus
	 */
	private volatile ConcurrentMap<VLID, FocusList> focused = Maps.newConcurrentMap();

	/**
	 * Drops registered under a dimension
	 */
	private volatile ConcurrentMap<VLID, DimList> dimLists = Maps.newConcurrentMap();

	/**
	 * Drops exclusively for a biome
	 */
	private volatile ConcurrentMap<VLID, BiomeList> biomeListMap = Maps.newConcurrentMap();

	public ProgramRegistry(VLID id) {
		this.programID = id;
	}

	/**
	 * Each DropSettings entry yields its own Drop, so one recipe may land in several buckets with
	 * different tiers and weights.
	 */
	public void registerData(VLID recipeID, VoidMinerData data) {
		IOutputIngredient<ItemStack> item = data.getItem();

		for (DropSettings ds : data.getDropSettings()) {
			VLID focus = ds.getFocus();
			Drop d = new Drop(recipeID, item, ds.getTiers(), ds.getWeight());

			List<VLID> biomes = ds.getBiomes();
			List<VLID> dims = ds.getDimensions();

			// Both lists are blacklists, so the drop is valid everywhere else and goes only to the
			// focus or unfocused bucket.
			if (ds.isDimensionBlacklist() && ds.isBiomeBlacklist()) {
				//not in the listed dims or biomes
				d.blacklistDimBiomes(dims, biomes);
				if (focus != null) {
					registerFocused(d, focus);
				} else {
					registerUnfocused(d);
				}
				continue;
			}

			// A non-empty biome whitelist wins over the dimension blacklist for placement; the
			// blacklisted dims stay recorded on the drop.
			if (ds.isDimensionBlacklist() && !ds.isBiomeBlacklist()) {
				//no dims, only in white list biomes
				d.blacklistDims(dims);
				if (biomes != null && !biomes.isEmpty()) {
					registerBiomeDrops(d, focus, biomes);
				} else {
					if (focus != null) {
						registerFocused(d, focus);
					} else {
						registerUnfocused(d);
					}
				}
				continue;
			}

			// The drop carries its biome blacklist, so no biome list is passed on: it goes into each
			// dimension's focused or unfocused storage.
			if (!ds.isDimensionBlacklist() && ds.isBiomeBlacklist()) {
				//only in the white list dims, no biomes
				d.blacklistBiomes(biomes);
				if (dims != null && !dims.isEmpty()) {
					registerDimDrops(d, focus, null, dims);
				} else {
					if (focus != null) {
						registerFocused(d, focus);
					} else {
						registerUnfocused(d);
					}
				}
				continue;
			}

			// Both lists are whitelists: biomes take precedence, so dims are ignored whenever any
			// biome is listed.
			if (biomes != null && !biomes.isEmpty()) {
				registerBiomeDrops(d, focus, biomes);
			} else if (dims != null && !dims.isEmpty()) {
				registerDimDrops(d, focus, biomes, dims);
			} else {
				if (focus != null) {
					registerFocused(d, focus);
				} else {
					registerUnfocused(d);
				}
			}

		}
	}

	protected void registerBiomeDrops(Drop d, VLID focus, List<VLID> biomes) {
		for (VLID biome: biomes) {
			// Create-then-update keeps the register call inside the map's atomic remapping, so a
			// concurrent insert for the same biome is not lost.
			biomeListMap.computeIfAbsent(biome, bid -> new BiomeList(bid));
			biomeListMap.computeIfPresent(biome, (bid, biomeList) -> {
				biomeList.register(d, focus);
				return biomeList;
			});
		}
	}

	protected void registerDimDrops(Drop d, VLID focus, List<VLID> biomes, List<VLID> dims) {
		for (VLID dim : dims) {
			dimLists.computeIfAbsent(dim, did -> new DimList(did));
			dimLists.computeIfPresent(dim, (vlid, dimList) -> {
				dimList.register(d, biomes, focus);
				return dimList;
			});
		}
	}

	protected void registerFocused(Drop d, VLID focus) {
		focused.computeIfAbsent(focus, fid -> new FocusList(fid));
		focused.computeIfPresent(focus, (fid, focusList) -> {
			focusList.register(d);
			return focusList;
		});
	}

	protected void registerUnfocused(Drop d) {
		unfocused.add(d);
	}

	/**
	 * Returns null rather than an empty DropList when nothing matches the tier, focus and target.
	 */
	public DropList getFocusedList(int tier, @Nullable VLID focus, float focusWeightMultiplier, DropTarget dropTarget, @Nullable VLID dim, @Nullable VLID biome) {
		Map<VLID, Drop> drops = Maps.newHashMap();

		//the given biome, or every biome when any biome is targeted
		if (biome != null && biomeListMap.containsKey(biome) && !dropTarget.isAnyBiome()) {
			biomeListMap.get(biome).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
		} else {
			if (dropTarget.isAnyBiome()) {
				for (BiomeList bl: biomeListMap.values()) {
					bl.addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
				}
			}
		}

		if (dim != null && dimLists.containsKey(dim) && !dropTarget.isAnyDim()) {
			dimLists.get(dim).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
		} else {
			if (dropTarget.isAnyDim()) {
				for (DimList dl: dimLists.values()) {
					dl.addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
				}
			}
		}

		// Focused drops are added only for a non-null focus that was registered; unfocused drops
		// are always considered.
		if (focus != null && focused.containsKey(focus)) {
			focused.get(focus).addToDropList(drops, tier, focus, focusWeightMultiplier, dropTarget, dim, biome);
		}

		for (Drop d: unfocused) {
			if (d.isValid()) {
				if (d.tiers.contains(tier)) {
					if (canAddDrop(d, dropTarget, dim, biome)) {
						// The first bucket to add a recipe ID wins, so biome entries beat
						// dimension, focus and unfocused entries for the same recipe.
						drops.putIfAbsent(d.recipeID, d);
					}
				}
			}
		}

		List<Drop> dropList = Lists.newArrayList();
		dropList.addAll(drops.values());
		return dropList.isEmpty() ? null : new DropList(dropList);
	}

	/**
	 * ANY ignores every blacklist; the default case checks both dimension and biome blacklists.
	 */
	protected static boolean canAddDrop(Drop d, DropTarget target, VLID dim, VLID biome) {
		return switch (target) {
			case ANY -> true; // user wants any target override
			case ANY_BIOME -> (!d.isBlacklistedDim(dim)); // user wants any biome, excluding blacklisted dims.
			case ANY_DIMENSION -> (!d.isBlacklistedBiome(biome)); // user wants any dimension, excluding blacklisted biomes.
			default -> (!d.isBlacklistedDimOrBiome(dim, biome)); // user wants ONLY the biome, excluding blacklisted biomes, and the same rule for dims.
		};
	}

}
