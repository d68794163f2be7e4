/*
 * Describes one void miner drop: the output item, the program ids it belongs to and a list of
 * DropSettings, and encodes all of it to a network buffer. writeRecipeData emits the program count
 * and ids, then the item through the ingredient registry, then the settings. readRecipeData
 * consumes the same sequence, so both sides must change together. Each DropSettings is flattened
 * to a focus, dimension and biome lists with their blacklist flags, a tier bitmask and a weight.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.data.recipe.Recipe;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IngredientDeserializerRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public class VoidMinerData extends Recipe {

    /**
     * Upper bound for tier bitmasks; tiers above it are not encoded.
     */
    public static final int TOTAL_TIERS = 8;
    /**
     * Written in place of a null focus and turned back into null on read.
     */
    public static final String EMPTY_FOCUS = "empty";

    private volatile CopyOnWriteArrayList<VLID> programs;
    private volatile IOutputIngredient<ItemStack> item;
    private volatile CopyOnWriteArrayList<DropSettings> settings;

    public VoidMinerData(CopyOnWriteArrayList<VLID> programs, IOutputIngredient<ItemStack> item, CopyOnWriteArrayList<DropSettings> settings) {
        this.programs = programs;
        this.item = item;
        this.settings = settings;
    }

    public VoidMinerData(VLID program, IOutputIngredient<ItemStack> item, CopyOnWriteArrayList<DropSettings> settings) {
        // Wraps a single program id in a one-element list.
        this(Lists.newCopyOnWriteArrayList(Collections.singletonList(program)), item, settings);
    }

    /**
     * Assigns nothing itself; the fields are filled only in readRecipeData.
     */
    public VoidMinerData(FriendlyByteBuf buffer) {
        super(buffer);
    }

    public IOutputIngredient<ItemStack> getItem() {
        return this.item;
    }

    /**
     * Get list of drop settings for this drop group
     */
    public List<DropSettings> getDropSettings() {
        return this.settings;
    }


    @Override
    public String toString() {
        return this.programs + " " + this.item.toString() + " " + this.settings.size() + " " + this.settings.toString();
    }

    @Override
    protected void writeRecipeData(FriendlyByteBuf packetBuffer) {
        // The count comes first so the reader knows how many id strings follow.
        packetBuffer.writeInt(programs.size());
        for (VLID id : programs) {
            packetBuffer.m_130070_(id.toString());
        }
        IngredientDeserializerRegistry.get().writeOutput(this.item, packetBuffer);

        // Settings go last, after the item, matching the read order.
        writeAllToPacket(this.settings, packetBuffer);
    }

    @Override
    protected void readRecipeData(FriendlyByteBuf packetBuffer) {
        int total = packetBuffer.readInt();
        CopyOnWriteArrayList<VLID> programs = Lists.newCopyOnWriteArrayList();
        for (int i = 0; i < total; i++) {
            // Each string read from the buffer is parsed back with VLID.from.
            programs.add(VLID.from(packetBuffer.m_130277_()));
        }
        this.programs = programs;
        this.item = IngredientDeserializerRegistry.get().readOutput(packetBuffer);
        // Entries that come back null are skipped, though createFromPacket as shown always returns
        // one.
        this.settings = createAllFromPacket(packetBuffer);
    }

    @Override
    public boolean canWriteData() {
        // item is checked first and without a null check, so it must be set before this is called.
        if (!this.item.canWriteData()) return false;
        if (this.programs == null || this.programs.isEmpty()) return false;
        // Empty programs or settings block writing, so a drop with no settings groups is not sent.
        if (this.settings == null || this.settings.isEmpty()) return false;
        return true;
    }

    private static void writeAllToPacket(@NotNull List<DropSettings> drops, FriendlyByteBuf buffer) {

        // Count prefix first, then each entry in list order.
        buffer.writeInt(drops.size());
        for (DropSettings ds : drops) {
            writeToPacket(ds, buffer);
        }
    }

    private static CopyOnWriteArrayList<DropSettings> createAllFromPacket(FriendlyByteBuf buffer) {

        CopyOnWriteArrayList<DropSettings> settings = Lists.newCopyOnWriteArrayList();
        int total = buffer.readInt();

        for (int i = 0; i < total; i++) {
            DropSettings ds = createFromPacket(buffer);
            if (ds != null) settings.add(ds);
        }
        return settings;
    }

    /**
     * Reads from the provided packetBuffer taking the data found and making it a DropSettings object
     */
    private static DropSettings createFromPacket(FriendlyByteBuf buffer) {

        String focus = buffer.m_130277_();
        VLID focusID = null;
        // The EMPTY_FOCUS string maps back to a null focus; any other string becomes an id.
        if (!focus.equals(EMPTY_FOCUS)) {
            focusID = VLID.from(focus);
        }

        boolean dimBlacklist = buffer.readBoolean();
        int dimCount = buffer.readInt();
        CopyOnWriteArrayList<VLID> dims = Lists.newCopyOnWriteArrayList();
        for (int i = 0; i < dimCount; i++) {
            String dim = buffer.m_130277_();
            dims.add(VLID.from(dim));
        }

        boolean biomeBlacklist = buffer.readBoolean();
        int biomeCount = buffer.readInt();
        CopyOnWriteArrayList<VLID> biomes = Lists.newCopyOnWriteArrayList();
        for (int i = 0; i < biomeCount; i++) {
            String biome = buffer.m_130277_();
            biomes.add(VLID.from(biome));
        }

        // One int carries all enabled tiers, decoded by getEnabled.
        List<Integer> enabledTiers = getEnabled(buffer.readInt(), TOTAL_TIERS);
        int weight = buffer.readInt();

        // The read order mirrors writeToPacket: focus, dimension flag and list, biome flag and
        // list, tiers, weight.
        return new DropSettings(focusID, dimBlacklist, dims, biomeBlacklist, biomes, enabledTiers, weight);
    }

    /**
     * Takes a DropSettings object and writes its information to the provided packetBuffer
     */
    private static void writeToPacket(DropSettings ds, FriendlyByteBuf buffer) {

        // A null focus has no string form, so EMPTY_FOCUS is written for it.
        if (ds.focus == null) {
            buffer.m_130070_(EMPTY_FOCUS);
        } else {
            buffer.m_130070_(ds.focus.toString());
        }

        buffer.writeBoolean(ds.blacklistDims);
        buffer.writeInt(ds.dimensions.size());
        for (VLID dimension : ds.dimensions) {
            buffer.m_130070_(dimension.toString());
        }

        buffer.writeBoolean(ds.blacklistBiomes);
        buffer.writeInt(ds.biomes.size());
        for (VLID biome : ds.biomes) {
            buffer.m_130070_(biome.toString());
        }

        // Example: tiers [1, 3, 8] set bits 0, 2 and 7, giving 1 + 4 + 128 = 133.
        buffer.writeInt(compressEnabled(ds.tiers, TOTAL_TIERS));
        buffer.writeInt(ds.weight);
    }

    /**
     * Sets the bit at the given position when value is true
     */
    private static int setBit(int input, int position, boolean value) {
        // A false value leaves input unchanged, since shifting 0 sets no bit; bits are never
        // cleared.
        return value ? input | 1 << position : input | 0 << position;
    }

    /**
     * Returns whether the bit at the given position is set
     */
    private static boolean getBit(int value, int position) {
        // Moves the wanted bit to position 0 and masks it, e.g. value 133 at position 2 gives (133
        // >> 2) & 1 = 33 & 1 = 1.
        int bit = (value >> position) & 1;
        return bit == 1;
    }

    /**
     * Takes a compressed enabled tiers and returns a list
     */
    private static CopyOnWriteArrayList<Integer> getEnabled(int input, int maxTiers) {
        CopyOnWriteArrayList<Integer> ret = Lists.newCopyOnWriteArrayList();
        for (int i = 0; i < maxTiers; i++) {
            // Bit i means tier i + 1, so 133 decodes to [1, 3, 8] in ascending order.
            if (getBit(input, i)) ret.add(i + 1);
        }
        return ret;
    }

    /**
     * Takes a list of enabled tiers and compresses into a single binary value
     */
    private static int compressEnabled(List<Integer> tiers, int maxTiers) {
        int ret = 0;
        for (Integer i : tiers) {
            // Tiers above maxTiers are dropped, so tier 9 is lost; a repeated tier sets the same
            // bit once.
            if (i <= maxTiers)ret = setBit(ret, i - 1, true);
        }
        return ret;
    }


    public Collection<VLID> getAllPrograms() {
        // Returns the live list, not a copy.
        return this.programs;
    }
}
