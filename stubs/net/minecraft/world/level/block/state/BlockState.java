// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockState: a plain replacement, not the real class.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Immutable: a block and its property values, equal by value. The stand-in has no state definition:
 * setting a property the state lacks adds it.
 */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** STAND-IN: the state of a block with no property values (Block makes its first default from it). */
    public BlockState(Block block) {
        this(block, Collections.emptyMap());
    }

    private BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** setValue: a state with the value set (IllegalArgumentException for a value the property does not allow). */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block + ", it is not an allowed value");
        }
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return new BlockState(block, Collections.unmodifiableMap(next));
    }

    /** getValue: IllegalArgumentException when the state has no such property. */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return property.m_61709_().cast(value);
    }

    /** isAir */
    public boolean m_60795_() {
        return block instanceof AirBlock;
    }

    /** is */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /**
     * Each setValue makes a new object here, so states compare by value; Minecraft shares one
     * instance per state and compares by identity.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof BlockState s && s.block == block && s.values.equals(values));
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    /** e.g. Block{minecraft:stone}[facing=north] */
    @Override
    public String toString() {
        if (values.isEmpty()) {
            return block.toString();
        }
        return block + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
