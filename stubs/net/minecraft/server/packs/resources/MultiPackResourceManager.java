// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.MultiPackResourceManager: a plain replacement, not the real class.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * Data packs as folders, bottom first: each root holds data/<ns>/<path>. A resource's id is
 * <ns>:<path below data/ns>, with its file ending, as in the host.
 */
public class MultiPackResourceManager implements ResourceManager {
    private final List<Path> packRoots;

    /** STAND-IN constructor: the pack folders, bottom pack first. */
    public MultiPackResourceManager(List<Path> packRoots) {
        this.packRoots = List.copyOf(packRoots);
    }

    @Override
    public Map<ResourceLocation, List<Resource>> m_214160_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> result = new TreeMap<>();
        for (Path root : packRoots) {
            String packId = root.getFileName() == null ? root.toString() : root.getFileName().toString();
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            for (Path nsDir : list(data)) {
                Path folder = nsDir.resolve(path);
                if (!Files.isDirectory(folder)) {
                    continue;
                }
                String ns = nsDir.getFileName().toString();
                // Every regular file is listed, including ones ending in .mcmeta, which Minecraft
                // treats as metadata of the file beside them and leaves out of the returned map.
                for (Path file : walk(folder)) {
                    String rel = nsDir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                    ResourceLocation id = ResourceLocation.m_135820_(ns + ":" + rel);
                    if (id != null && id.m_135827_().equals(ns) && filter.test(id)) {
                        result.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(packId, file));
                    }
                }
            }
        }
        return result;
    }

    private static List<Path> list(Path dir) {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<Path> walk(Path dir) {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
