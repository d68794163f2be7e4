// Replacement for vlibmc's MultiblockHandler, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.world;

import com.ixnotec.vlibmc.multiblock.Structure;
import com.ixnotec.vlibmc.util.math.XYZOrientation;

import org.jetbrains.annotations.Nullable;

/**
 * Which variant a controller has formed, and turned which way; set by its ControllerBlockEntity.
 */
public class MultiblockHandler {

    private Structure formedStructure;
    private XYZOrientation formedOrientation;

    void setFormed(Structure structure, XYZOrientation orientation) {
        this.formedStructure = structure;
        this.formedOrientation = orientation;
    }

    void clear() {
        this.formedStructure = null;
        this.formedOrientation = null;
    }

    public boolean isFormed() {
        return formedStructure != null;
    }

    @Nullable
    public Structure getFormedStructure() {
        return formedStructure;
    }

    @Nullable
    public XYZOrientation getFormedOrientation() {
        return formedOrientation;
    }
}
