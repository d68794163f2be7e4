// Replacement for vlibmc's StructureList, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * The variants a controller can form, in the order they are tried.
 */
public class StructureList {

    private final List<Structure> structures = new ArrayList<>();

    public static StructureList create(VLID id) {
        return new StructureList();
    }

    /** Opens a new variant; its finished() comes back here. */
    public Structure add(VLID variantId) {
        Structure structure = new Structure(variantId, this);
        structures.add(structure);
        return structure;
    }

    public StructureList build() {
        return this;
    }

    public List<Structure> getStructures() {
        return Collections.unmodifiableList(structures);
    }
}
