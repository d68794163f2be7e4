// Replacement for envirocore's modifier blocks, written from their callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.c_modifiers;

import com.ixnotec.vlibmc.multiblock.component.impl.IModifierBlock;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Objects;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.jetbrains.annotations.Nullable;

/** A block that gives one value for one attribute (or nothing, for the null modifier). */
public class ModifierBlock extends Block implements IModifierBlock {

    @Nullable
    private final VLID attributeID;
    @Nullable
    private final Object value;

    public ModifierBlock(@Nullable VLID attributeID, @Nullable Object value) {
        super(BlockBehaviour.Properties.m_284310_());
        this.attributeID = attributeID;
        this.value = value;
    }

    @Nullable
    @Override
    public Object getModifierValue(VLID attributeID) {
        return this.attributeID != null && Objects.equals(this.attributeID, attributeID) ? value : null;
    }
}
