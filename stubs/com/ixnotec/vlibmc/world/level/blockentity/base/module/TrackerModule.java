// Replacement for vlibmc's TrackerModule, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tracks a timed process. Each server tick: when idle and canStartProcess holds, a process of
 * processDuration starts (onProcessStarted). While running and not yet full, it asks
 * checkAndValidateProcessable how much of maxTickRate may run; a positive answer is added to the
 * progress and passed to onProcessTick. Once full and canCompleteProcess holds, onComplete runs
 * and the tracker goes idle.
 */
public class TrackerModule<T extends Number> implements BlockEntityModule {

    private final Predicate<SaveDataType> validSaveDataType;
    private final BooleanSupplier canStartProcess;
    private final Runnable onProcessStarted;
    private final Function<T, T> checkAndValidateProcessable;
    private final BooleanSupplier canCompleteProcess;
    private final Consumer<T> onProcessTick;
    private final Runnable onComplete;
    private final Supplier<T> maxTickRate;
    private final IntSupplier processDuration;

    private boolean running;
    private double progress;
    private int duration;

    private TrackerModule(Builder<T> b) {
        this.validSaveDataType = b.validSaveDataType;
        this.canStartProcess = b.canStartProcess;
        this.onProcessStarted = b.onProcessStarted;
        this.checkAndValidateProcessable = b.checkAndValidateProcessable;
        this.canCompleteProcess = b.canCompleteProcess;
        this.onProcessTick = b.onProcessTick;
        this.onComplete = b.onComplete;
        this.maxTickRate = b.maxTickRate;
        this.processDuration = b.processDuration;
    }

    @Override
    public void serverTick(Level level, BlockPos pos, BlockState state) {
        if (!running) {
            if (!canStartProcess.getAsBoolean()) {
                return;
            }
            running = true;
            progress = 0;
            duration = processDuration.getAsInt();
            onProcessStarted.run();
        }
        if (progress < duration) {
            T allowed = checkAndValidateProcessable.apply(maxTickRate.get());
            if (allowed != null && allowed.doubleValue() > 0) {
                progress += allowed.doubleValue();
                onProcessTick.accept(allowed);
            }
        }
        if (progress >= duration && canCompleteProcess.getAsBoolean()) {
            onComplete.run();
            running = false;
            progress = 0;
        }
    }

    /** Stops the process and clears its progress. */
    public void reset() {
        running = false;
        progress = 0;
    }

    /** Progress of the running process, 0..1; 0 when none runs. */
    public float getProgressScale() {
        if (!running || duration <= 0) {
            return 0;
        }
        return (float) Math.min(1.0, progress / duration);
    }

    public int getCurrentDuration() {
        return duration;
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        if (validSaveDataType.test(type)) {
            nbt.m_128379_("running", running);
            nbt.m_128350_("progress", (float) progress);
            nbt.m_128405_("duration", duration);
        }
        return nbt;
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        if (validSaveDataType.test(type) && nbt.m_128441_("running")) {
            running = nbt.m_128471_("running");
            progress = nbt.m_128457_("progress");
            duration = nbt.m_128451_("duration");
        }
    }

    public static class Builder<T extends Number> implements IModuleBuilder {

        private Consumer<TrackerModule<T>> init = given -> { };
        private Predicate<SaveDataType> validSaveDataType = type -> true;
        private BooleanSupplier canStartProcess = () -> true;
        private Runnable onProcessStarted = () -> { };
        private Function<T, T> checkAndValidateProcessable = given -> given;
        private BooleanSupplier canCompleteProcess = () -> true;
        private Consumer<T> onProcessTick = given -> { };
        private Runnable onComplete = () -> { };
        private Supplier<T> maxTickRate;
        private IntSupplier processDuration;

        /** Given the module when it is built. */
        public Builder<T> init(Consumer<TrackerModule<T>> init) {
            this.init = init;
            return this;
        }

        public Builder<T> validSaveDataType(Predicate<SaveDataType> validSaveDataType) {
            this.validSaveDataType = validSaveDataType;
            return this;
        }

        public Builder<T> canStartProcess(BooleanSupplier canStartProcess) {
            this.canStartProcess = canStartProcess;
            return this;
        }

        public Builder<T> onProcessStarted(Runnable onProcessStarted) {
            this.onProcessStarted = onProcessStarted;
            return this;
        }

        /** Given the requested amount (maxTickRate), returns how much may run this tick. */
        public Builder<T> checkAndValidateProcessable(Function<T, T> checkAndValidateProcessable) {
            this.checkAndValidateProcessable = checkAndValidateProcessable;
            return this;
        }

        public Builder<T> canCompleteProcess(BooleanSupplier canCompleteProcess) {
            this.canCompleteProcess = canCompleteProcess;
            return this;
        }

        public Builder<T> onProcessTick(Consumer<T> onProcessTick) {
            this.onProcessTick = onProcessTick;
            return this;
        }

        public Builder<T> onComplete(Runnable onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder<T> maxTickRate(Supplier<T> maxTickRate) {
            this.maxTickRate = maxTickRate;
            return this;
        }

        public Builder<T> processDuration(IntSupplier processDuration) {
            this.processDuration = processDuration;
            return this;
        }

        @Override
        public TrackerModule<T> build() {
            if (maxTickRate == null || processDuration == null) {
                throw new IllegalStateException("a tracker needs maxTickRate and processDuration");
            }
            TrackerModule<T> module = new TrackerModule<>(this);
            init.accept(module);
            return module;
        }
    }
}
