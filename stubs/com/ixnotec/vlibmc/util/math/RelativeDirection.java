// Replacement for vlibmc's RelativeDirection, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.math;

/**
 * A direction seen from a structure's own frame (see XYZOrientation).
 */
public enum RelativeDirection {
    FORWARD, BACKWARD, LEFT, RIGHT, UP, DOWN
}
