// Stand-in for Minecraft 1.20.1's net.minecraft.tags.TagKey: a plain replacement, not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** STAND-IN: only the tag's id (the host's record also names its registry). */
public record TagKey<T>(ResourceLocation location) {
}
