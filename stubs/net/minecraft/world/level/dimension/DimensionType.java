// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.dimension.DimensionType: a plain replacement, not the real class.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
