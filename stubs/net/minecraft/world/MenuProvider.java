// Stand-in for Minecraft 1.20.1's net.minecraft.world.MenuProvider: a plain replacement, not the real class.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

/**
 * The host also requires getDisplayName.
 */
public interface MenuProvider extends MenuConstructor {
}
