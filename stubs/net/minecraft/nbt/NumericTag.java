// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.NumericTag: a plain replacement, not the real class.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    /** STAND-IN: the held number. */
    Number number();
}
