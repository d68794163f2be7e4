// Replacement for vlibmc's ModModule, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named part of a mod. setupModule adds child modules and queues asset callbacks, which the mod
 * runs later (see Mod).
 */
public abstract class ModModule {

    private final String name;
    private final List<ModModule> children = new ArrayList<>();
    final List<CommonAssetsCallback> commonAssets = new ArrayList<>();
    final List<ClientAssetsCallback> clientAssets = new ArrayList<>();
    final IDefaultedConfig config = new IDefaultedConfig() { };

    public ModModule(String name) {
        this.name = name;
    }

    public abstract void setupModule();

    public String getName() {
        return name;
    }

    public void add(ModModule child) {
        children.add(child);
    }

    public List<ModModule> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public void addCommonAssets(CommonAssetsCallback callback) {
        commonAssets.add(callback);
    }

    public void addClientAssets(ClientAssetsCallback callback) {
        clientAssets.add(callback);
    }

    @Override
    public String toString() {
        return "ModModule{" + name + "}";
    }

    @FunctionalInterface
    public interface CommonAssetsCallback {

        void register(IDefaultedConfig cfg, ICommonAssetRegistry registry);
    }

    @FunctionalInterface
    public interface ClientAssetsCallback {

        void register(IDefaultedConfig cfg, IClientAssetRegistry registry);
    }
}
