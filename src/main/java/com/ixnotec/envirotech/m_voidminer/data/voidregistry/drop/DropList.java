/*
 * Wraps the drops chosen for one query and works out their total weight once at construction.
 * getRandom makes a weighted pick from that list through WeightedRandom.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop;

import com.ixnotec.vlibmc.util.math.WeightedRandom;

import java.util.List;
import java.util.Random;

public class DropList {

    private int totalWeight;
    private List<Drop> weightedList;

    public DropList(List<Drop> drops) {
        // The list is kept by reference, and the total is computed only here, so later changes to
        // the list are not reflected in getTotalWeight.
        this.weightedList = drops;
        this.totalWeight = WeightedRandom.getTotalWeight(this.weightedList);
    }

    public Drop getRandom(Random rand) {
        return WeightedRandom.getRandomItem(rand, this.weightedList);
    }

    public List<Drop> getAll() {
        return this.weightedList;
    }

    public int getTotalWeight() {
        return this.totalWeight;
    }

    public int getTotalDrops() {
        return weightedList.size();
    }
}
