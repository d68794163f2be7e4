// Replacement for vlibmc's ICommonAssetRegistry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import java.util.function.Supplier;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.network.IContainerFactory;

/**
 * What a module registers on both sides.
 */
public interface ICommonAssetRegistry {

    void regReloadListener(ResourceManagerReloadListener listener);

    /** Creates the block and registers it, with a BlockItem under the same id. */
    <B extends Block> BlockRegObject<B> regBlock(VLID id, Supplier<B> factory);

    <T extends VLBlockEntity> VLTickingBlockEntityType<T> regTickingBlockEntityType(VLID id,
            BlockEntityType.BlockEntitySupplier<T> factory, BlockRegObject<?> block);

    <T extends AbstractContainerMenu> VLMenuType<T> regMenuType(VLID id, IContainerFactory<T> factory);

    void addToTab(CreativeModeTab tab, BlockRegObject<?>... blocks);
}
