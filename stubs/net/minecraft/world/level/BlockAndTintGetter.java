// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.BlockAndTintGetter: a plain replacement, not the real class.
package net.minecraft.world.level;

/** A marker here: what block colours may read from. */
public interface BlockAndTintGetter {
}
