// Replacement for vlibmc's WeightedRandom, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.math;

import java.util.List;
import java.util.Random;

public final class WeightedRandom {

    private WeightedRandom() {
    }

    public abstract static class Item {

        public abstract int getWeight();
    }

    public static int getTotalWeight(List<? extends Item> items) {
        int total = 0;
        for (Item item : items) {
            total += item.getWeight();
        }
        return total;
    }

    /** Each item is chosen with chance weight / total; null when the total weight is not positive. */
    public static <T extends Item> T getRandomItem(Random rand, List<T> items) {
        int total = getTotalWeight(items);
        if (total <= 0) {
            return null;
        }
        int roll = rand.nextInt(total);
        for (T item : items) {
            roll -= item.getWeight();
            if (roll < 0) {
                return item;
            }
        }
        return null;
    }
}
