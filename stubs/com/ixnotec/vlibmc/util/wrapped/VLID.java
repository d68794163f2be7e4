// Replacement for vlibmc's VLID, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.wrapped;

import net.minecraft.resources.ResourceLocation;

/**
 * The library's id type: a ResourceLocation, equal to any ResourceLocation of the same id.
 */
public class VLID extends ResourceLocation {

    public VLID(String namespace, String path) {
        super(namespace, path);
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public VLID(String id) {
        super(id);
    }

    /** Null when the string is null or not a valid id. */
    public static VLID from(String id) {
        if (id == null) {
            return null;
        }
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        return rl == null ? null : new VLID(rl.m_135827_(), rl.m_135815_());
    }
}
