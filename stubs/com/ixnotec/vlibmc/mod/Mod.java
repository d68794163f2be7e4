// Replacement for vlibmc's Mod, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod;

import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.mod.registry.ClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.CommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A mod made of modules. initModules runs them: every module's setupModule (a module's children
 * right after it), then every common asset callback, then on the client every client callback,
 * then finalInit of each IFinalInit module; always in the order the modules were added.
 */
public abstract class Mod {

    private final List<ModModule> modules = new ArrayList<>();

    public void add(ModModule module) {
        modules.add(module);
    }

    /** The top-level modules, in the order added. */
    public List<ModModule> getModules() {
        return Collections.unmodifiableList(modules);
    }

    protected void initModules() {
        List<ModModule> all = new ArrayList<>();
        for (ModModule module : modules) {
            setup(module, all);
        }
        ICommonAssetRegistry common = new CommonAssetRegistry();
        for (ModModule module : all) {
            module.commonAssets.forEach(callback -> callback.register(module.config, common));
        }
        Side side = VLibMC.getModUtil().getSide();
        if (side == Side.CLIENT) {
            IClientAssetRegistry client = new ClientAssetRegistry();
            for (ModModule module : all) {
                module.clientAssets.forEach(callback -> callback.register(module.config, client));
            }
        }
        for (ModModule module : all) {
            if (module instanceof IFinalInit finalInit) {
                finalInit.finalInit(side, module.config);
            }
        }
    }

    private static void setup(ModModule module, List<ModModule> all) {
        all.add(module);
        module.setupModule();
        for (ModModule child : module.getChildren()) {
            setup(child, all);
        }
    }
}
