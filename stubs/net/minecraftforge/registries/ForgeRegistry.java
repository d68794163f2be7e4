// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistry: a plain replacement, not the real class.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;
import org.jetbrains.annotations.Nullable;

/** A map registry in registration order, with the tags the host was given. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();
    private final Tags tags = new Tags();

    ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration of " + key + " in registry " + name);
        }
        byKey.put(key, value);
        keyOf.put(value, key);
    }

    @Override
    @Nullable
    public V getValue(ResourceLocation key) {
        // An unknown id gives null in this stub, even for items, where Forge's item registry
        // returns its default, air.
        return byKey.get(key);
    }

    @Override
    @Nullable
    public ResourceLocation getKey(V value) {
        return keyOf.get(value);
    }

    @Override
    public ITagManager<V> tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "ForgeRegistry{" + name + "}";
    }

    private final class Tags implements ITagManager<V> {
        private final Map<ResourceLocation, List<V>> bound = new HashMap<>();

        @Override
        public TagKey<V> createTagKey(ResourceLocation location) {
            return new TagKey<>(location);
        }

        @Override
        public ITag<V> getTag(TagKey<V> key) {
            List<V> members = bound.getOrDefault(key.location(), List.of());
            return members::stream;
        }

        @Override
        public void bindTag(ResourceLocation location, List<V> members) {
            bound.put(location, List.copyOf(members));
        }
    }
}
