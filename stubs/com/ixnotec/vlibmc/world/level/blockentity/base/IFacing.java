// Replacement for vlibmc's IFacing, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.Direction;

public interface IFacing {

    Direction getFacing();
}
