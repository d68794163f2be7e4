// Replacement for vlibmc's IReadPacketData, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.io.network;

import net.minecraft.network.FriendlyByteBuf;

public interface IReadPacketData {

    void readPacketData(FriendlyByteBuf buffer);
}
