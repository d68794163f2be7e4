// Replacement for vlibmc's SaveDataType, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

/**
 * What a save is for: the block's item, the world save, or the update sent to clients.
 */
public enum SaveDataType {
    ITEM, WORLD, SYNC
}
