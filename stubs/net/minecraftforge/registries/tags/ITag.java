// Stand-in for Forge 1.20.1's net.minecraftforge.registries.tags.ITag: a plain replacement, not the real class.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> {
    Stream<V> stream();
}
