// Replacement for vlibforge's ForgeMod, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibforge.mod;

import com.ixnotec.vlibmc.mod.Mod;

/**
 * A mod as Forge constructs it: the constructor calls setupMod (which adds the modules), then runs
 * the modules (see Mod).
 */
public abstract class ForgeMod extends Mod {

    private final String collection;
    private final String member;
    private final String modId;

    public ForgeMod(String collection, String member, String modId) {
        this.collection = collection;
        this.member = member;
        this.modId = modId;
        setupMod();
        initModules();
    }

    protected abstract void setupMod();

    @Override
    public String toString() {
        return "ForgeMod{" + collection + "/" + member + " " + modId + "}";
    }
}
