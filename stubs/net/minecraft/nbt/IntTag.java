// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.IntTag: a plain replacement, not the real class.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    @Override
    public Number number() {
        return value;
    }

    @Override
    public IntTag m_6426_() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
