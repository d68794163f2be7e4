// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionHand: a plain replacement, not the real class.
package net.minecraft.world;

public enum InteractionHand {
    /**
     * The host also has OFF_HAND.
     */
    MAIN_HAND
}
