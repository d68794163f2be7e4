// Stand-in for Forge 1.20.1's net.minecraftforge.registries.tags.ITagManager: a plain replacement, not the real class.
package net.minecraftforge.registries.tags;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    TagKey<V> createTagKey(ResourceLocation location);

    /** The tag's members as bound; an unbound tag is empty. */
    ITag<V> getTag(TagKey<V> key);

    /** STAND-IN: what the host was given for that tag (replaces an earlier binding). */
    void bindTag(ResourceLocation location, List<V> members);
}
