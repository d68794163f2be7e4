// Replacement for envirocore's TieredCrystals, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_crafting.core;

import com.ixnotec.envirocoremc.core.EnviroTierInfo;
import com.ixnotec.vlibmc.util.color.Color;

/** The eight crystal tiers, each with its own colour. */
public final class TieredCrystals {

    public static final EnviroTierInfo LITHERITE = new EnviroTierInfo("litherite", 1, Color.fromRGB(0x3FBF5F));
    public static final EnviroTierInfo ERODIUM = new EnviroTierInfo("erodium", 2, Color.fromRGB(0xD0602F));
    public static final EnviroTierInfo KYRONITE = new EnviroTierInfo("kyronite", 3, Color.fromRGB(0x3F7FFF));
    public static final EnviroTierInfo PLADIUM = new EnviroTierInfo("pladium", 4, Color.fromRGB(0xBFBFCF));
    public static final EnviroTierInfo IONITE = new EnviroTierInfo("ionite", 5, Color.fromRGB(0xFFE03F));
    public static final EnviroTierInfo AETHIUM = new EnviroTierInfo("aethium", 6, Color.fromRGB(0xBF3FFF));
    public static final EnviroTierInfo NANORITE = new EnviroTierInfo("nanorite", 7, Color.fromRGB(0x3FFFEF));
    public static final EnviroTierInfo XEROTHIUM = new EnviroTierInfo("xerothium", 8, Color.fromRGB(0xFF3F3F));

    /** In tier order, tier 1 first. */
    public static final EnviroTierInfo[] ALL = {LITHERITE, ERODIUM, KYRONITE, PLADIUM, IONITE, AETHIUM, NANORITE, XEROTHIUM};

    private TieredCrystals() {
    }
}
