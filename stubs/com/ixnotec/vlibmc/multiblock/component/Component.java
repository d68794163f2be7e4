// Replacement for vlibmc's multiblock Component, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.component;

import java.util.function.Predicate;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A kind of part of a structure: which block states may stand where it is placed.
 */
public class Component {

    private final VLID id;
    private final Predicate<BlockState> fits;

    public Component(VLID id, Predicate<BlockState> fits) {
        this.id = id;
        this.fits = fits;
    }

    public boolean fits(BlockState state) {
        return fits.test(state);
    }

    public VLID getID() {
        return id;
    }

    @Override
    public String toString() {
        return "Component{" + id + "}";
    }
}
