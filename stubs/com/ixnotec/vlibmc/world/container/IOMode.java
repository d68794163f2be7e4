// Replacement for vlibmc's IOMode, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.world.container;

/**
 * Whether a slot takes things in or gives them out.
 */
public enum IOMode {
    IN, OUT
}
