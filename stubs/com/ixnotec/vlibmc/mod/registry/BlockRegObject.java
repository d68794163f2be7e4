// Replacement for vlibmc's BlockRegObject, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.registry;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.level.block.Block;

/**
 * A registered block and its id.
 */
public class BlockRegObject<T extends Block> {

    private final VLID id;
    private final T block;

    public BlockRegObject(VLID id, T block) {
        this.id = id;
        this.block = block;
    }

    public T get() {
        return block;
    }

    public VLID getID() {
        return id;
    }
}
