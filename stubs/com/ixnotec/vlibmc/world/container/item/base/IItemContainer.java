// Replacement for vlibmc's IItemContainer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlibmc.world.container.IOMode;

public interface IItemContainer {

    IOMode getIOMode(int slot);
}
