/*
 * Stores loaded void miner programs both as a list for getAllRecipes and as a map for lookup by
 * id. clearForNewData replaces both containers, and loadDataIntoRegistry then adopts the incoming
 * map and appends each value to the list. The two views therefore hold the same programs only when
 * a clear comes before each load. Ingredient queries do not apply to programs and answer null or
 * false.
 */
package com.ixnotec.envirotech.m_voidminer.data.program;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.recipe.SearchableRecipeRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class VoidMinerProgramRegistry extends SearchableRecipeRegistry<VoidMinerProgram> {

    private List<VoidMinerProgram> programList;
    private Map<VLID, VoidMinerProgram> programMap;

    public VoidMinerProgramRegistry() {
        // Registers under the envirotech namespace with the void_miner_program name for
        // VoidMinerProgram.
        super("envirotech", "void_miner_program", VoidMinerProgram.class);
        this.programList = Lists.newArrayList();
        this.programMap = Maps.newHashMap();
    }

    @Override
    protected void clearForNewData() {
        this.programList = Lists.newArrayList();
        this.programMap = Maps.newHashMap();
    }

    @Override
    public Collection<VoidMinerProgram> getAllRecipes(VLID uniqueID) {
        // uniqueID is ignored; every program is returned as the live list.
        return programList;
    }

    @Override
    public Collection<VoidMinerProgram> getFromInput(VLID uniqueID, Object ingredient) {
        return null;
    }

    @Override
    public Collection<VoidMinerProgram> getFromOutput(VLID uniqueID, Object ingredient) {
        return null;
    }

    @Override
    public boolean hasWithInput(VLID uniqueID, Object ingredient) {
        return false;
    }

    @Override
    public boolean hasWithOutput(VLID uniqueID, Object ingredient) {
        return false;
    }

    @Override
    protected void loadDataIntoRegistry(Map<VLID, VoidMinerProgram> map) {
        // A null or empty map leaves the previous contents in place.
        if (map == null || map.isEmpty()) return;
        // The given map is kept by reference, not copied.
        this.programMap = map;
        this.programMap.forEach((id, vmp) -> this.programList.add(vmp));
    }


    @Override
    public VoidMinerProgram mergeNoOverride(VoidMinerProgram voidMinerProgram, VoidMinerProgram other) {
        // When two programs collide, the first argument is kept and other is dropped.
        return voidMinerProgram;
    }

    @Nullable
    public VoidMinerProgram getProgramFromID(VLID id) {
        // Gives null for an unknown id.
        return programMap.getOrDefault(id, null);
    }
}
