// Replacement for vlibmc's SidedTickerModule, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Runs a given callback on the server tick and given save/load callbacks.
 */
public class SidedTickerModule implements BlockEntityModule {

    @FunctionalInterface
    public interface Tick {
        void tick(Level level, BlockPos pos, BlockState state);
    }

    private final Tick serverTick;
    private final BiFunction<CompoundTag, SaveDataType, CompoundTag> save;
    private final BiConsumer<CompoundTag, SaveDataType> load;

    private SidedTickerModule(Builder builder) {
        this.serverTick = builder.serverTick;
        this.save = builder.save;
        this.load = builder.load;
    }

    @Override
    public void serverTick(Level level, BlockPos pos, BlockState state) {
        if (serverTick != null) {
            serverTick.tick(level, pos, state);
        }
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        return save != null ? save.apply(nbt, type) : nbt;
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        if (load != null) {
            load.accept(nbt, type);
        }
    }

    public static class Builder implements IModuleBuilder {

        private Tick serverTick;
        private BiFunction<CompoundTag, SaveDataType, CompoundTag> save;
        private BiConsumer<CompoundTag, SaveDataType> load;

        public Builder serverTick(Tick serverTick) {
            this.serverTick = serverTick;
            return this;
        }

        public Builder save(BiFunction<CompoundTag, SaveDataType, CompoundTag> save) {
            this.save = save;
            return this;
        }

        public Builder load(BiConsumer<CompoundTag, SaveDataType> load) {
            this.load = load;
            return this;
        }

        @Override
        public SidedTickerModule build() {
            return new SidedTickerModule(this);
        }
    }
}
