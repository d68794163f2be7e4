// Replacement for vlibmc's IItemContainer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container.item.base;

/** What the project's container listeners take: a Container that is one of these item containers. */
public interface IItemContainer {
}
