// Replacement for envirocore's IEEInputIO, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.api.io.energy;

import net.minecraft.core.Direction;

/** A block entity that an energy IO block feeds potential into. */
public interface IEEInputIO {

    /** @return the potential accepted. */
    long inputPotential(Direction direction, long amount, boolean simulate);

    long getMaxPotentialInput(Direction direction);
}
