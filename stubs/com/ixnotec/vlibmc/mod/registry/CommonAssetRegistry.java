// Replacement for vlibmc's common asset registry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers straight into the host's registries.
 */
public class CommonAssetRegistry implements ICommonAssetRegistry {

    @Override
    public void regReloadListener(ResourceManagerReloadListener listener) {
        ReloadableResourceManager.SERVER.m_7217_(listener);
    }

    @Override
    public <B extends Block> BlockRegObject<B> regBlock(VLID id, Supplier<B> factory) {
        B block = factory.get();
        ForgeRegistries.BLOCKS.register(id, block);
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return new BlockRegObject<>(id, block);
    }

    @Override
    public <T extends VLBlockEntity> VLTickingBlockEntityType<T> regTickingBlockEntityType(VLID id,
            BlockEntityType.BlockEntitySupplier<T> factory, BlockRegObject<?> block) {
        BlockEntityType<T> type = new BlockEntityType<>(factory, Set.of(block.get()), null);
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(id, type);
        return new VLTickingBlockEntityType<>(type);
    }

    @Override
    public <T extends AbstractContainerMenu> VLMenuType<T> regMenuType(VLID id, IContainerFactory<T> factory) {
        MenuType<T> type = IForgeMenuType.create(factory);
        ForgeRegistries.MENU_TYPES.register(id, type);
        return new VLMenuType<>(id, type);
    }

    @Override
    public void addToTab(CreativeModeTab tab, BlockRegObject<?>... blocks) {
        for (BlockRegObject<?> block : blocks) {
            tab.add(new ItemStack(block.get()));
        }
    }
}
