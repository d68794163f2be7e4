/*
 * Keeps every loaded VoidMinerData by recipe id and indexes each one into a ProgramRegistry for
 * each program it lists. loadDataIntoRegistry builds the per-program index first and then stores
 * the whole map. clearForNewData swaps in empty maps before a reload. getDropList finds the
 * program's registry and asks it for a list filtered by tier, focus lens, dimension and biome. The
 * input and output searches always report nothing.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry;

import com.google.common.collect.Maps;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropTarget;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.ProgramRegistry;
import com.ixnotec.envirotech.m_voidminer.obj.logic.FocusDefinition;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.data.recipe.SearchableRecipeRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.Map;

public class VoidMinerDataRegistry extends SearchableRecipeRegistry<VoidMinerData> {

    /**
     * Volatile, so a thread that reads the fields after clearForNewData sees the newly assigned
     * maps.
     */
    private volatile Map<VLID, VoidMinerData> all;
    private volatile Map<VLID, ProgramRegistry> programRegistryMap;

    public VoidMinerDataRegistry() {
        super("envirotech", "void_miner_drops", VoidMinerData.class);
        all = Maps.newConcurrentMap();
        programRegistryMap = Maps.newConcurrentMap();
    }

    /**
     * Replaces the maps instead of clearing them, so a caller still holding the old values view
     * keeps seeing the old data.
     */
    protected void clearForNewData() {
        all = Maps.newConcurrentMap();
        programRegistryMap = Maps.newConcurrentMap();
    }

    /**
     * The id argument is ignored. The result is the live values view of the current map.
     */
    public Collection<VoidMinerData> getAllRecipes(VLID vlid) {
        return all.values();
    }

    public Collection<VoidMinerData> getFromInput(VLID vlid, Object o) {
        return null;
    }

    public Collection<VoidMinerData> getFromOutput(VLID vlid, Object o) {
        return null;
    }

    public boolean hasWithInput(VLID vlid, Object o) {
        return false;
    }

    public boolean hasWithOutput(VLID vlid, Object o) {
        return false;
    }


    protected void loadDataIntoRegistry(Map<VLID, VoidMinerData> map) {

        // A null or empty map leaves the registry unchanged.
        if (map != null && !map.isEmpty()) {

            map.forEach((k, v) -> {
                if (k != null && v != null) {

                    for (VLID pid : v.getAllPrograms()) {

                        // computeIfAbsent creates the registry and computeIfPresent then registers
                        // into it. An entry with programs [a, multi] ends up in two
                        // ProgramRegistry objects.
                        programRegistryMap.computeIfAbsent(pid, id -> new ProgramRegistry(id));
                        programRegistryMap.computeIfPresent(pid, (id, programRegistry) -> {
                            // Registered under the data's own recipe id, not the map key.
                            programRegistry.registerData(v.getRecipeID(), v);
                            return programRegistry;
                        });

                    }
                }
            });


            // The data is stored under the map keys, after the per-program indexing.
            all.putAll(map);
        }

    }

    @Override
    public VoidMinerData mergeNoOverride(VoidMinerData voidMinerData, VoidMinerData other) {
        // The first value always wins and the other is dropped.
        return voidMinerData;
    }

    public DropList getDropList(@NotNull VLID program, int tier, @NotNull FocusDefinition focus, float focusWeightMultiplier, DropTarget target) {
        ProgramRegistry registry = programRegistryMap.get(program);
        // The focus definition supplies the lens focus, dimension and biome ids. A program that no
        // loaded data lists has no registry, and the result is then null.
        return registry != null ? registry.getFocusedList(tier, focus.getLensFocusID(), focusWeightMultiplier, target, VLID.from(focus.getDimensionID()), VLID.from(focus.getBiomeKey())) : null;
    }

    @Override
    public String toString() {

        return super.toString();
    }

    public Collection<VoidMinerData> getRecipes(VLID vlid) {
        // Same result as getAllRecipes, and the id is ignored there too.
        return getAllRecipes(vlid);
    }
}
