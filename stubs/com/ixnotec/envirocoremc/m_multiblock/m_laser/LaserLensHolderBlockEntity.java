// Replacement for envirocore's laser lens holder block entity, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.m_laser;

import com.ixnotec.envirocoremc.m_multiblock.ECMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds one lens stack (EMPTY when none). */
public class LaserLensHolderBlockEntity extends BlockEntity {

    private ItemStack lens = ItemStack.f_41583_;

    public LaserLensHolderBlockEntity(BlockPos pos, BlockState state) {
        super(ECMultiblock.LASER_LENS_HOLDER_ENTITY, pos, state);
    }

    public ItemStack getLens() {
        return lens;
    }

    public void setLens(ItemStack lens) {
        this.lens = lens.m_41619_() ? ItemStack.f_41583_ : lens;
        m_6596_();
    }
}
