// Replacement for vlibmc's IWritePacketData, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.io.network;

import net.minecraft.network.FriendlyByteBuf;

public interface IWritePacketData {

    void writePacketData(FriendlyByteBuf buffer);
}
