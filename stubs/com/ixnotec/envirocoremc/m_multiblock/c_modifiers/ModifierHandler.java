// Replacement for envirocore's ModifierHandler, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.c_modifiers;

import com.ixnotec.vlibmc.multiblock.component.impl.IModifierBlock;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the modifier blocks at a structure's modifier positions each tick and keeps, for each
 * attribute it scans, the combined value those blocks give.
 */
public class ModifierHandler {

    private final Set<VLID> scannable = new LinkedHashSet<>();
    private final List<BlockPos> positions = new ArrayList<>();
    private Map<VLID, Object> finalValues = new HashMap<>();

    public void addScannable(VLID attributeID) {
        scannable.add(attributeID);
    }

    public void setScannable(List<BlockPos> positions) {
        this.positions.clear();
        this.positions.addAll(positions);
    }

    /** Forgets the positions and the values read from them. */
    public void removeScannable() {
        positions.clear();
        finalValues = new HashMap<>();
    }

    public void tick(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        Map<VLID, Object> values = new HashMap<>();
        for (BlockPos p : positions) {
            if (!(level.m_8055_(p).m_60734_() instanceof IModifierBlock block)) continue;
            for (VLID id : scannable) {
                Object value = block.getModifierValue(id);
                if (value == null) continue;
                Object old = values.get(id);
                ModifierAttribute<?> attribute = ModifierAttribute.byID(id);
                values.put(id, old == null || attribute == null ? value : attribute.combine(old, value));
            }
        }
        finalValues = values;
    }

    /** The combined value of every modifier block for the attribute, null when none gives it. */
    @Nullable
    public Object getFinalValue(VLID attributeID) {
        return finalValues.get(attributeID);
    }
}
