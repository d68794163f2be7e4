// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.MenuType: a plain replacement, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> factory;

    /** STAND-IN constructor (the host's takes a MenuSupplier and feature flags); made by IForgeMenuType.create. */
    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Forge's create: the client side's menu for a window id, from the data the server sent. */
    public T create(int windowId, Inventory inventory, FriendlyByteBuf extraData) {
        return factory.create(windowId, inventory, extraData);
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.MENU_TYPES.getKey(this);
        return "MenuType{" + (id == null ? "unregistered" : id) + "}";
    }
}
