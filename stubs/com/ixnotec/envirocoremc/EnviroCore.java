// Replacement for envirocore's EnviroCore, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc;

import com.ixnotec.envirocoremc.m_multiblock.ECMultiblock;
import com.ixnotec.envirocoremc.m_multiblock.c_modifiers.MModifiers;
import com.ixnotec.envirocoremc.m_multiblock.m_io.MIOBlocks;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.MLaser;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The envirocore mod's id and tab. Initialising this class creates and registers every envirocore
 * block and item: it touches each holder class, and each holder class touches this one, so whichever
 * is used first, all of them are registered before it returns.
 */
public final class EnviroCore {

    public static final String MODID = "envirocore";

    public static final CreativeModeTab MULTIBLOCK_TAB = new CreativeModeTab(id("multiblock"));

    static {
        ECMultiblock.init();
        MIOBlocks.init();
        MModifiers.init();
        MLaser.init();
    }

    private EnviroCore() {
    }

    public static VLID id(String path) {
        return new VLID(MODID, path);
    }

    /** Registers the block and a BlockItem of it under envirocore:path. */
    public static <B extends Block> BlockRegObject<B> regBlock(String path, B block) {
        VLID id = id(path);
        ForgeRegistries.BLOCKS.register(id, block);
        ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return new BlockRegObject<>(id, block);
    }

    public static <I extends Item> I regItem(String path, I item) {
        ForgeRegistries.ITEMS.register(id(path), item);
        return item;
    }
}
