// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.ResourceManager: a plain replacement, not the real class.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** listResourceStacks: each id's resources from every pack, bottom pack first. */
    Map<ResourceLocation, List<Resource>> m_214160_(String path, Predicate<ResourceLocation> filter);
}
