// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.biome.Biome: a plain replacement, not the real class.
package net.minecraft.world.level.biome;

public class Biome {
}
