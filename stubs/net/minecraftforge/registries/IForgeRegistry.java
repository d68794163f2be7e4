// Stand-in for Forge 1.20.1's net.minecraftforge.registries.IForgeRegistry: a plain replacement, not the real class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    /** IllegalStateException when the id is taken. */
    void register(ResourceLocation key, V value);

    /** null for an unknown id. */
    @Nullable
    V getValue(ResourceLocation key);

    @Nullable
    ResourceLocation getKey(V value);

    ITagManager<V> tags();
}
