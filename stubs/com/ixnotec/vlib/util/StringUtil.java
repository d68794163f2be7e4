// Replacement for vlib's StringUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
