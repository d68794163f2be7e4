// Replacement for vlibmc's ThemeRegistryClient, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.ui.theme.client;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.common.ThemeRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.HashMap;
import java.util.Map;

/**
 * The textures each theme gives its asset ids; screens look them up in the default theme.
 */
public final class ThemeRegistryClient {

    private static final ThemeRegistryClient INSTANCE = new ThemeRegistryClient();

    private final Map<VLID, Map<AssetID, GuiTexture>> themes = new HashMap<>();

    private ThemeRegistryClient() {
    }

    public static ThemeRegistryClient getInstance() {
        return INSTANCE;
    }

    public synchronized void registerTexture(VLID theme, AssetID asset, GuiTexture texture) {
        themes.computeIfAbsent(theme, t -> new HashMap<>()).put(asset, texture);
    }

    /** The default theme's texture for the asset; null when none. */
    public synchronized GuiTexture getTexture(AssetID asset) {
        Map<AssetID, GuiTexture> textures = themes.get(ThemeRegistry.DEFAULT);
        return textures == null ? null : textures.get(asset);
    }
}
