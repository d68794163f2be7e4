/*
 * Holds the dimension id, the biome id, the lens focus id and the lens colour that pick the void
 * miner's drops, each null while unknown. The dimension and biome setters take registry holders
 * and keep the key's id as a string, or null when the holder has no key. The lens id and colour
 * are always set together. Serializing writes only the non-null fields, and reading turns each
 * absent key back into null.
 */
package com.ixnotec.envirotech.m_voidminer.obj.logic;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;

/**
 * What the void miner is aimed at: the dimension it stands in, the biome at its controller and the
 * lens in its lens holder. Ids are kept as "ns:path" strings, null while unknown.
 */
public class FocusDefinition {

    @Nullable
    private String dimensionID;
    @Nullable
    private String biomeKey;
    @Nullable
    private VLID lensFocusID;
    @Nullable
    private Color lensColor;

    public void setDimension(Holder<?> dimension) {
        this.dimensionID = keyOf(dimension);
    }

    public void setBiome(Holder<?> biome) {
        this.biomeKey = keyOf(biome);
    }

    /**
     * Both are null when the lens holder is empty.
     */
    public void setLens(@Nullable VLID focusID, @Nullable Color color) {
        this.lensFocusID = focusID;
        this.lensColor = color;
    }

    @Nullable
    public String getDimensionID() {
        return this.dimensionID;
    }

    @Nullable
    public String getBiomeKey() {
        return this.biomeKey;
    }

    @Nullable
    public VLID getLensFocusID() {
        return this.lensFocusID;
    }

    @Nullable
    public Color getLensColor() {
        return this.lensColor;
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        if (dimensionID != null) nbt.m_128359_("dimension", dimensionID);
        if (biomeKey != null) nbt.m_128359_("biome", biomeKey);
        if (lensFocusID != null) nbt.m_128359_("lens_focus", lensFocusID.toString());
        // The colour is stored as one int from getRGB and rebuilt with Color.fromRGB on read.
        if (lensColor != null) nbt.m_128405_("lens_color", lensColor.getRGB());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        // A missing key sets null instead of keeping the old value, so reading replaces all four
        // fields.
        this.dimensionID = nbt.m_128441_("dimension") ? nbt.m_128461_("dimension") : null;
        this.biomeKey = nbt.m_128441_("biome") ? nbt.m_128461_("biome") : null;
        this.lensFocusID = nbt.m_128441_("lens_focus") ? VLID.from(nbt.m_128461_("lens_focus")) : null;
        this.lensColor = nbt.m_128441_("lens_color") ? Color.fromRGB(nbt.m_128451_("lens_color")) : null;
    }

    @Nullable
    private static String keyOf(Holder<?> holder) {
        // A holder without a key gives null.
        return holder.m_203543_().map(key -> key.m_135782_().toString()).orElse(null);
    }
}
