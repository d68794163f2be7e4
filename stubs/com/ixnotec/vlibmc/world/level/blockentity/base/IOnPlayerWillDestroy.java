// Replacement for vlibmc's IOnPlayerWillDestroy, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.world.entity.player.Player;

/**
 * Told by its block when a player is about to break it.
 */
public interface IOnPlayerWillDestroy {

    void onPlayerWillDestroy(Player player);
}
