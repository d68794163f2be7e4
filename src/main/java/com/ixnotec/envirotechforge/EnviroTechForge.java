/*
 * Forge entry point for the envirotech mod, whose setup step hands this instance to the shared
 * EnviroTech code.
 */
package com.ixnotec.envirotechforge;

import com.ixnotec.envirotech.EnviroTech;
import com.ixnotec.vlibforge.mod.ForgeMod;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge finds and constructs this class by the mod id given here.
 */
@Mod("envirotech")
public class EnviroTechForge extends ForgeMod {

    public EnviroTechForge() {
        super("enviro", "tech", "envirotech");
    }

    @Override
    protected void setupMod() {
        EnviroTech.setupMod(this);
    }
}
