// Replacement for vlib's MathUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.util.math;

import java.util.Random;

public final class MathUtil {

    private MathUtil() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A random int from min to max, both inclusive; min when max is not above min. */
    public static int getRandomRange(Random rand, int min, int max) {
        if (max <= min) {
            return min;
        }
        long range = (long) max - min + 1;
        long offset = range <= Integer.MAX_VALUE ? rand.nextInt((int) range) : rand.nextLong(range);
        return (int) (min + offset);
    }
}
