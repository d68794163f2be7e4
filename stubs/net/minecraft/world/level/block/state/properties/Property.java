// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.Property: a plain replacement, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Compares by identity here; Minecraft's Property compares by name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    /** getName */
    public String m_61708_() {
        return name;
    }

    /** getValueClass */
    public Class<T> m_61709_() {
        return valueClass;
    }

    /** getPossibleValues */
    public abstract Collection<T> m_6908_();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", clazz=" + valueClass + ", values=" + m_6908_() + "}";
    }
}
