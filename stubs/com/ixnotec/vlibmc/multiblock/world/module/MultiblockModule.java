// Replacement for vlibmc's MultiblockModule, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.world.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixnotec.vlibmc.multiblock.world.ControllerBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.BlockEntityModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.IModuleBuilder;

/**
 * The modules of a controller; formed modules run only while its structure is formed.
 */
public final class MultiblockModule {

    private MultiblockModule() {
    }

    public static class Builder<T extends ControllerBlockEntity> {

        private final List<BlockEntityModule> formedModules = new ArrayList<>();

        public Builder(T owner) {
        }

        /** Builds the module now and keeps it, in the order added. */
        public Builder<T> addFormedModule(IModuleBuilder moduleBuilder) {
            formedModules.add(moduleBuilder.build());
            return this;
        }

        public List<BlockEntityModule> getFormedModules() {
            return Collections.unmodifiableList(formedModules);
        }
    }
}
