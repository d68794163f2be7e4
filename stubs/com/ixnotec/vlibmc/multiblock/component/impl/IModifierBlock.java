// Replacement for vlibmc's IModifierBlock, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.component.impl;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import org.jetbrains.annotations.Nullable;

/**
 * A block that can sit in a modifier position of a structure and gives values for attributes.
 */
public interface IModifierBlock {

    /** This block's value for the attribute, or null when it gives none. */
    @Nullable
    Object getModifierValue(VLID attributeID);
}
