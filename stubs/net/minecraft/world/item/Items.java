// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items: a plain replacement, not the real class.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());

    static {
        // The first touch of Items registers the vanilla content (see ForgeRegistries).
        ForgeRegistries.ITEMS.getClass();
    }

    private Items() {
    }
}
