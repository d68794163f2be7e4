// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.LongTag: a plain replacement, not the real class.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public LongTag m_6426_() {
        return this;
    }

    @Override
    public String toString() {
        return value + "L";
    }
}
