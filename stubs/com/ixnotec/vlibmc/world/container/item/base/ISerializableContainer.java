// Replacement for vlibmc's ISerializableContainer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item.base;

public interface ISerializableContainer {
}
