// Replacement for vlibmc's AssetID, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.ui.theme.client;

/**
 * The name a theme gives an asset (not the file it maps to).
 */
public record AssetID(AssetType type, String namespace, String path) {

    public enum AssetType {
        TEXTURE
    }
}
