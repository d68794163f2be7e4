// Replacement for vlibmc's Side, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.side;

public enum Side {
    CLIENT, SERVER
}
