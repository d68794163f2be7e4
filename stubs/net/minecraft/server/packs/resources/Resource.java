// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.Resource: a plain replacement, not the real class.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Resource {
    private final String packId;
    private final Path file;

    /** STAND-IN constructor: a file of a pack. */
    public Resource(String packId, Path file) {
        this.packId = packId;
        this.file = file;
    }

    /** openAsReader: UTF-8. */
    public BufferedReader m_215508_() throws IOException {
        return Files.newBufferedReader(file, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "Resource{" + packId + ": " + file + "}";
    }
}
