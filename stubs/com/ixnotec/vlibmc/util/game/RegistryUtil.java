// Replacement for vlibmc's RegistryUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.game;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class RegistryUtil {

    private RegistryUtil() {
    }

    /** Null when no item has that id. */
    public static Item getItemFromID(ResourceLocation id) {
        return id == null ? null : ForgeRegistries.ITEMS.getValue(id);
    }
}
