// Replacement for vlibmc's IClientAssetRegistry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * What a module registers on the client only.
 */
public interface IClientAssetRegistry {

    /** Tints the block by its IColoredBlock colours. */
    void regBlockColor(BlockRegObject<?> block);

    <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void regScreen(VLMenuType<M> menuType,
            MenuScreens.ScreenConstructor<M, U> screen);

    <T extends VLBlockEntity> void regBlockEntityRenderer(VLTickingBlockEntityType<T> type,
            BlockEntityRendererProvider<T> renderer);
}
