// Replacement for envirocore's PotentialStorage, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.core.energy;

import net.minecraft.nbt.CompoundTag;

/** A store of potential (energy) from 0 up to a fixed capacity. */
public class PotentialStorage {

    private final long capacity;
    private long stored;

    public PotentialStorage(long capacity) {
        this.capacity = capacity;
    }

    /** @return what was (or, when simulating, would be) accepted: at most the free space and the max input. */
    public long inputPotential(long amount, boolean simulate) {
        long accepted = Math.max(0, Math.min(amount, Math.min(capacity - stored, getMaxInputPotential())));
        if (!simulate) stored += accepted;
        return accepted;
    }

    /** @return what was (or would be) drawn: at most what is stored. */
    public long outputPotential(long amount, boolean simulate) {
        long drawn = Math.max(0, Math.min(amount, stored));
        if (!simulate) stored -= drawn;
        return drawn;
    }

    public long getStored() {
        return stored;
    }

    public long getCapacity() {
        return capacity;
    }

    /** stored / capacity, 0 to 1. */
    public float getScaled() {
        return capacity <= 0 ? 0 : (float) ((double) stored / capacity);
    }

    public long getMaxInputPotential() {
        return capacity;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("stored", stored);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stored = Math.max(0, Math.min(tag.m_128454_("stored"), capacity));
    }
}
