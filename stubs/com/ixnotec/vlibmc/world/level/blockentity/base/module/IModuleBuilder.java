// Replacement for vlibmc's IModuleBuilder, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

public interface IModuleBuilder {

    /** Makes the module from what was given; runs no game logic. */
    BlockEntityModule build();
}
