// Replacement for envirocore's MModifiers, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.c_modifiers;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;

/** The modifier attributes and one modifier block for each, plus the null modifier. */
public final class MModifiers {

    // Multiply: modified = base x final.
    public static final ModifierAttribute<Long> ENERGY_MULTIPLIER_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("energy_multiplier"), (a, b) -> a * b);
    public static final ModifierAttribute<Float> AMPLIFICATION_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("amplification"), (a, b) -> a * b);
    // Add: modified = base + final.
    public static final ModifierAttribute<Integer> BANDWIDTH_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("bandwidth"), Integer::sum);
    public static final ModifierAttribute<Float> FREQUENCY_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("frequency"), Float::sum);
    // Or: modified = base || final.
    public static final ModifierAttribute<Boolean> DIMENSIONAL_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("dimensional"), Boolean::logicalOr);
    public static final ModifierAttribute<Boolean> INTERDIMENSIONAL_ATTRIBUTE = new ModifierAttribute<>(EnviroCore.id("interdimensional"), Boolean::logicalOr);

    public static final long ENERGY_MULTIPLIER_VALUE = 2L;
    public static final float AMPLIFICATION_VALUE = 2.0f;
    public static final int BANDWIDTH_VALUE = 8;
    public static final float FREQUENCY_VALUE = 10.0f;
    public static final boolean DIMENSIONAL_VALUE = true;
    public static final boolean INTERDIMENSIONAL_VALUE = true;

    public static final BlockRegObject<ModifierBlock> ENERGY_MULTIPLIER_MODIFIER = modifier("energy_multiplier_modifier", ENERGY_MULTIPLIER_ATTRIBUTE, ENERGY_MULTIPLIER_VALUE);
    public static final BlockRegObject<ModifierBlock> AMPLIFICATION_MODIFIER = modifier("amplification_modifier", AMPLIFICATION_ATTRIBUTE, AMPLIFICATION_VALUE);
    public static final BlockRegObject<ModifierBlock> BANDWIDTH_MODIFIER = modifier("bandwidth_modifier", BANDWIDTH_ATTRIBUTE, BANDWIDTH_VALUE);
    public static final BlockRegObject<ModifierBlock> FREQUENCY_MODIFIER = modifier("frequency_modifier", FREQUENCY_ATTRIBUTE, FREQUENCY_VALUE);
    public static final BlockRegObject<ModifierBlock> DIMENSIONAL_MODIFIER = modifier("dimensional_modifier", DIMENSIONAL_ATTRIBUTE, DIMENSIONAL_VALUE);
    public static final BlockRegObject<ModifierBlock> INTERDIMENSIONAL_MODIFIER = modifier("interdimensional_modifier", INTERDIMENSIONAL_ATTRIBUTE, INTERDIMENSIONAL_VALUE);
    /** Fills a modifier position and gives no value. */
    public static final BlockRegObject<ModifierBlock> NULL_MODIFIER = EnviroCore.regBlock("null_modifier", new ModifierBlock(null, null));

    private MModifiers() {
    }

    /** Loading this class registers its blocks (EnviroCore calls it). */
    public static void init() {
    }

    private static <T> BlockRegObject<ModifierBlock> modifier(String path, ModifierAttribute<T> attribute, T value) {
        return EnviroCore.regBlock(path, new ModifierBlock(attribute.getID(), value));
    }
}
