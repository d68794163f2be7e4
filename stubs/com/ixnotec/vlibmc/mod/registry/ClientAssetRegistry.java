// Replacement for vlibmc's client asset registry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.world.level.block.base.IColoredBlock;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;

/**
 * Registers straight into the host's client registries.
 */
public class ClientAssetRegistry implements IClientAssetRegistry {

    /** The tint for a tint index is the block's colour for it, -1 (none) when it has none. */
    @Override
    public void regBlockColor(BlockRegObject<?> blockObject) {
        Block block = blockObject.get();
        if (!(block instanceof IColoredBlock colored)) {
            throw new IllegalArgumentException(blockObject.getID() + " is not a coloured block");
        }
        BlockColors.INSTANCE.m_92589_((state, getter, pos, tintIndex) -> {
            Color color = colored.getColor(tintIndex);
            return color == null ? -1 : color.getRGB();
        }, block);
    }

    @Override
    public <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void regScreen(VLMenuType<M> menuType,
            MenuScreens.ScreenConstructor<M, U> screen) {
        MenuScreens.m_96206_(menuType.get(), screen);
    }

    @Override
    public <T extends VLBlockEntity> void regBlockEntityRenderer(VLTickingBlockEntityType<T> type,
            BlockEntityRendererProvider<T> renderer) {
        BlockEntityRenderers.m_173590_(type.get(), renderer);
    }
}
