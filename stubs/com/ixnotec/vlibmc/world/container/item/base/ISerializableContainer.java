// Replacement for vlibmc's ISerializableContainer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item.base;

import net.minecraft.nbt.CompoundTag;

public interface ISerializableContainer {

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag nbt);
}
