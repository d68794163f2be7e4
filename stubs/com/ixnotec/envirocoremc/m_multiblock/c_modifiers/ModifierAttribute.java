// Replacement for envirocore's ModifierAttribute, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.c_modifiers;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BinaryOperator;

import org.jetbrains.annotations.Nullable;

/**
 * A value that modifier blocks change. Several blocks' values are combined with the attribute's
 * rule (multiply, add, or), and the combined value is applied to a base value with the same rule.
 */
public class ModifierAttribute<T> {

    private static final Map<VLID, ModifierAttribute<?>> BY_ID = new HashMap<>();

    private final VLID id;
    private final BinaryOperator<T> combine;

    public ModifierAttribute(VLID id, BinaryOperator<T> combine) {
        this.id = id;
        this.combine = combine;
        BY_ID.put(id, this);
    }

    @Nullable
    public static ModifierAttribute<?> byID(VLID id) {
        return BY_ID.get(id);
    }

    public VLID getID() {
        return id;
    }

    /** base combined with the handler's final value, or base when the handler has none. */
    @SuppressWarnings("unchecked")
    public T getModifiedValue(ModifierHandler handler, T base) {
        Object value = handler.getFinalValue(id);
        return value == null ? base : combine.apply(base, (T) value);
    }

    @SuppressWarnings("unchecked")
    Object combine(Object a, Object b) {
        return combine.apply((T) a, (T) b);
    }
}
