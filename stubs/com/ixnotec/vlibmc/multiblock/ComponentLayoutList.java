// Replacement for vlibmc's ComponentLayoutList, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.ixnotec.vlibmc.multiblock.component.Component;
import com.ixnotec.vlibmc.util.math.XYZOrientation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The positions (x right, y up, z forward from the controller) where one component must stand.
 */
public class ComponentLayoutList {

    public enum Required {
        /** A fitting block at every position. */
        CHECK_ALL,
        /** Air or a fitting block at every position. */
        CHECK_IF_REQUIRED,
        /** Not checked. */
        CHECK_NOT_REQUIRED
    }

    private final Component component;
    private final Required required;
    private final Structure parent;
    private final List<BlockPos> positions = new ArrayList<>();
    private Supplier<ItemStack> creativeBlock;

    ComponentLayoutList(Component component, Required required, Structure parent) {
        this.component = component;
        this.required = required;
        this.parent = parent;
    }

    public ComponentLayoutList add(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        if (!positions.contains(pos)) {
            positions.add(pos);
        }
        return this;
    }

    /** Adds (±x, ±y, z). */
    public ComponentLayoutList addSymmetricalXY(int x, int y, int z) {
        add(x, y, z);
        add(-x, y, z);
        add(x, -y, z);
        add(-x, -y, z);
        return this;
    }

    /** The item a host may place at these positions to build the structure. */
    public ComponentLayoutList setCreativeBlock(Supplier<ItemStack> creativeBlock) {
        this.creativeBlock = creativeBlock;
        return this;
    }

    public Structure finished() {
        return parent;
    }

    public Component getComponent() {
        return component;
    }

    @Nullable
    public ItemStack getCreativeBlock() {
        return creativeBlock == null ? null : creativeBlock.get();
    }

    /** The positions in the level around {@code origin}, turned by {@code orientation}. */
    public List<BlockPos> getAllRotated(BlockPos origin, XYZOrientation orientation) {
        List<BlockPos> result = new ArrayList<>(positions.size());
        for (BlockPos p : positions) {
            BlockPos r = orientation.rotate(p.m_123341_(), p.m_123342_(), p.m_123343_());
            result.add(new BlockPos(origin.m_123341_() + r.m_123341_(), origin.m_123342_() + r.m_123342_(),
                    origin.m_123343_() + r.m_123343_()));
        }
        return result;
    }

    public boolean matches(Level level, BlockPos origin, XYZOrientation orientation) {
        if (required == Required.CHECK_NOT_REQUIRED) {
            return true;
        }
        for (BlockPos pos : getAllRotated(origin, orientation)) {
            BlockState state = level.m_8055_(pos);
            boolean ok = component.fits(state) || (required == Required.CHECK_IF_REQUIRED && state.m_60795_());
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
