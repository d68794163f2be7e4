/*
 * Holds the mod id and collection member name, adds the void miner and nanobot modules to a given
 * Mod, and builds ids in the mod's namespace.
 */
package com.ixnotec.envirotech;

import com.ixnotec.envirotech.m_nanobot.MNanobot;
import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.vlibmc.mod.Mod;
import com.ixnotec.vlibmc.util.wrapped.VLID;

public class EnviroTech {

    public final static String MOD_ID = "envirotech";
    public final static String MOD_COLLECTION_MEMBER = "tech";

    public static void setupMod(Mod mod) {
        mod.add(new MVoidMiner());
        mod.add(new MNanobot());
    }

    /**
     * Every id made here uses MOD_ID as its namespace, so id("x") pairs envirotech with path x.
     */
    public static VLID id(String path) {
        return new VLID(MOD_ID, path);
    }

}
