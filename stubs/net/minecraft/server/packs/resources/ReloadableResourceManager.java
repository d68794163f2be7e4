// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.ReloadableResourceManager: a plain replacement, not the real class.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReloadableResourceManager {
    /** STAND-IN: the server's data manager, where mods register their reload listeners. */
    public static final ReloadableResourceManager SERVER = new ReloadableResourceManager();

    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    /** registerReloadListener */
    public void m_7217_(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }

    /** STAND-IN: loads the packs (bottom first) and runs every listener in registration order. */
    public MultiPackResourceManager reload(List<Path> packRoots) {
        MultiPackResourceManager manager = new MultiPackResourceManager(packRoots);
        // Runs at once on the calling thread; the host reloads asynchronously.
        for (ResourceManagerReloadListener listener : listeners) {
            listener.m_6213_(manager);
        }
        return manager;
    }

    /** STAND-IN */
    public List<ResourceManagerReloadListener> getListeners() {
        return Collections.unmodifiableList(listeners);
    }
}
