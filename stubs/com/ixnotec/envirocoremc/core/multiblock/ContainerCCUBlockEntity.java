// Replacement for envirocore's ContainerCCUBlockEntity, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.core.multiblock;

import com.ixnotec.envirocoremc.m_multiblock.c_modifiers.ModifierHandler;
import com.ixnotec.vlibmc.multiblock.world.ControllerBlockEntity;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A multiblock controller (CCU) with an item container and a modifier handler. */
public abstract class ContainerCCUBlockEntity extends ControllerBlockEntity {

    protected final ModifierHandler modifierHandler = new ModifierHandler();
    private ItemContainer container;

    public ContainerCCUBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected void setupContainer(ItemContainer container) {
        this.container = container;
    }

    /** Marks the block entity changed and sends its state to clients. */
    public void sync() {
        m_6596_();
        if (f_58857_ != null) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 3);
        }
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        super.load(nbt, type);
        if (container != null && nbt.m_128441_("container")) {
            container.deserializeNBT(nbt.m_128469_("container"));
        }
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        super.save(nbt, type);
        if (container != null) {
            nbt.m_128365_("container", container.serializeNBT());
        }
        return nbt;
    }
}
