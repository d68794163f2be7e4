/*
 * Registers a module named nanobot whose setup adds the fabricators module through add.
 */
package com.ixnotec.envirotech.m_nanobot;

import com.ixnotec.envirotech.m_nanobot.m_fabricators.MFabricators;
import com.ixnotec.vlibmc.mod.ModModule;

public class MNanobot extends ModModule {

    public MNanobot() {
        super("nanobot");
    }

    @Override
    public void setupModule() {
        add(new MFabricators());
    }
}
