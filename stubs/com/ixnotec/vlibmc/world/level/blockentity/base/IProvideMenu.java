// Replacement for vlibmc's IProvideMenu, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block entity whose block opens its menu when used.
 */
public interface IProvideMenu<M extends AbstractContainerMenu, BE extends BlockEntity> {

    M createMenu(int containerId, Inventory inventory, Player player, BE blockEntity);

    boolean shouldOpenGui(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit);
}
