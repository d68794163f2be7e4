/*
 * Registers a module named fabricators whose setup adds nothing.
 */
package com.ixnotec.envirotech.m_nanobot.m_fabricators;

import com.ixnotec.vlibmc.mod.ModModule;

public class MFabricators extends ModModule {

    public MFabricators() {
        super("fabricators");
    }

    @Override
    public void setupModule() {

    }
}
