// Stand-in for Minecraft 1.20.1's net.minecraft.resources.ResourceKey: a plain replacement, not the real class.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    /** STAND-IN: the host creates keys with their registry; this one only holds the id. */
    public static <T> ResourceKey<T> of(ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id only; host keys also differ by registry.
        return o instanceof ResourceKey<?> other && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
