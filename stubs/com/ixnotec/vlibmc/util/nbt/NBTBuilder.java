// Replacement for vlibmc's NBTBuilder, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.nbt;

import net.minecraft.nbt.CompoundTag;

public final class NBTBuilder {

    private final CompoundTag tag = new CompoundTag();

    private NBTBuilder() {
    }

    public static NBTBuilder create() {
        return new NBTBuilder();
    }

    public NBTBuilder putInt(String key, int value) {
        tag.m_128405_(key, value);
        return this;
    }

    public CompoundTag build() {
        return tag;
    }
}
