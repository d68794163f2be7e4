// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.Tag: a plain replacement, not the real class.
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}
