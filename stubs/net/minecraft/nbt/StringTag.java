// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.StringTag: a plain replacement, not the real class.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    @Override
    public StringTag m_6426_() {
        return this;
    }

    @Override
    public String toString() {
        // Always double quotes; the real one picks single quotes when a double quote comes first.
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
