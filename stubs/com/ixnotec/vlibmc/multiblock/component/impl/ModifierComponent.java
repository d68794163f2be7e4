// Replacement for vlibmc's ModifierComponent, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.component.impl;

import java.util.function.Supplier;

import com.ixnotec.vlibmc.multiblock.component.Component;
import com.ixnotec.vlibmc.util.wrapped.VLID;

public final class ModifierComponent {

    private static final Component INSTANCE = new Component(new VLID("vlibmc", "modifier"),
            state -> state.m_60734_() instanceof IModifierBlock);

    /** Fits every block that implements IModifierBlock; always the same instance. */
    public static final Supplier<Component> MODIFIER_COMPONENT = () -> INSTANCE;

    private ModifierComponent() {
    }
}
