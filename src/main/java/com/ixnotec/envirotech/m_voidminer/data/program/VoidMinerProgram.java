/*
 * Holds one void miner program: eight per-tier MinerSettings, each saying whether that tier runs,
 * giving a duration range and a per-tick energy value, and moves them to and from a network
 * buffer. The eight named fields are also packed in a fixed order into an array so a tier number
 * can pick an entry. Both the constructor and readRecipeData rebuild that array, so it always
 * matches the fields. writeRecipeData and readRecipeData walk the same eight settings in the same
 * order, and the byte layout depends on that. A program with any null setting reports canWriteData
 * false.
 */
package com.ixnotec.envirotech.m_voidminer.data.program;

import com.ixnotec.envirocoremc.core.TieredResourceInfo;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.math.MathUtil;
import com.ixnotec.vlibmc.data.recipe.Recipe;
import com.ixnotec.vlibmc.io.network.IReadPacketData;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

import net.minecraft.network.FriendlyByteBuf;

public class VoidMinerProgram extends Recipe {

    private MinerSettings litherite;
    private MinerSettings erodium;
    private MinerSettings kyronite;
    private MinerSettings pladium;
    private MinerSettings ionite;
    private MinerSettings aethium;
    private MinerSettings nanorite;
    private MinerSettings xerothium;

    /**
     * Tier-ordered view of the eight fields, index 0 for litherite through 7 for xerothium;
     * getSettings reads only this array.
     */
    private MinerSettings[] settings;

    public VoidMinerProgram(@NotNull MinerSettings litherite,
                            @NotNull MinerSettings erodium,
                            @NotNull MinerSettings kyronite,
                            @NotNull MinerSettings pladium,
                            @NotNull MinerSettings ionite,
                            @NotNull MinerSettings aethium,
                            @NotNull MinerSettings nanorite,
                            @NotNull MinerSettings xerothium
    ) {
        this.litherite = litherite;
        this.erodium = erodium;
        this.kyronite = kyronite;
        this.pladium = pladium;
        this.ionite = ionite;
        this.aethium = aethium;
        this.nanorite = nanorite;
        this.xerothium = xerothium;
        this.settings = new MinerSettings[]{ this.litherite, this.erodium, this.kyronite, this.pladium, this.ionite, this.aethium, this.nanorite, this.xerothium };
    }

    /**
     * This constructor assigns nothing itself; the fields and the settings array are only filled
     * when readRecipeData runs.
     */
    public VoidMinerProgram(FriendlyByteBuf buffer) {
        super(buffer);
    }

    /**
     * Tiers are one-based: tier 1 maps to index 0, tier 3 to index 2 (kyronite), and the modulo
     * wraps tier 9 back to index 0.
     */
    public MinerSettings getSettings(@NotNull TieredResourceInfo tier) {
        return settings[(tier.getTier() - 1 ) % settings.length];
    }

    /**
     * Same lookup for a raw tier number, e.g. tier 8 gives (8 - 1) % 8 = 7, the xerothium entry.
     */
    public MinerSettings getSettings(int tier) {
        return settings[(tier - 1 ) % settings.length];
    }

    /**
     * Each MinerSettings writes 17 bytes (boolean, two ints, long), so a full program is 136
     * bytes, in the order readRecipeData expects.
     */
    @Override
    protected void writeRecipeData(FriendlyByteBuf packetBuffer) {
        litherite.writePacketData(packetBuffer);
        erodium.writePacketData(packetBuffer);
        kyronite.writePacketData(packetBuffer);
        pladium.writePacketData(packetBuffer);
        ionite.writePacketData(packetBuffer);
        aethium.writePacketData(packetBuffer);
        nanorite.writePacketData(packetBuffer);
        xerothium.writePacketData(packetBuffer);
    }

    @Override
    protected void readRecipeData(FriendlyByteBuf packetBuffer) {
        // Reads must mirror the write order exactly; swapping two lines would hand one tier's
        // settings to another without any error.
        this.litherite = new MinerSettings(packetBuffer);
        this.erodium = new MinerSettings(packetBuffer);
        this.kyronite = new MinerSettings(packetBuffer);
        this.pladium = new MinerSettings(packetBuffer);
        this.ionite = new MinerSettings(packetBuffer);
        this.aethium = new MinerSettings(packetBuffer);
        this.nanorite = new MinerSettings(packetBuffer);
        this.xerothium = new MinerSettings(packetBuffer);
        // Rebuilt here because a program created from a buffer has no array from the field
        // constructor.
        this.settings = new MinerSettings[]{ this.litherite, this.erodium, this.kyronite, this.pladium, this.ionite, this.aethium, this.nanorite, this.xerothium };
    }

    @Override
    public boolean canWriteData() {
        // False for the blank program the deserializer builds with all nulls, which keeps
        // writeRecipeData from calling into a null setting.
        return (this.litherite != null) && (this.erodium != null) && (this.kyronite != null) && (this.pladium != null) && (this.ionite != null) && (this.aethium != null) && (this.nanorite != null) && (this.xerothium != null);
    }

    /**
     * Settings for one tier; the field order in writePacketData and readPacketData must stay
     * identical.
     */
    public static class MinerSettings implements IWritePacketData, IReadPacketData {

        private int minDuration;
        private int maxDuration;
        private long tickEnergy;
        private boolean enabled;

        public MinerSettings(boolean enabled, int minDuration, int maxDuration, long tickEnergy) {
            this.enabled = enabled;
            this.minDuration = minDuration;
            this.maxDuration = maxDuration;
            // Negative energy is raised to zero, e.g. -5 becomes 0, and other values pass
            // unchanged; durations are stored as given, with no check that min is below max.
            this.tickEnergy = MathUtil.clamp(tickEnergy, 0L, Long.MAX_VALUE);
        }

        /**
         * Fills every field from the buffer, reading the same four values writePacketData emits;
         * the energy clamp of the other constructor is not applied on this path.
         */
        public MinerSettings(FriendlyByteBuf buffer) {
            readPacketData(buffer);
        }


        public boolean isEnabled() {
            return this.enabled;
        }

        public int getMinDuration() {
            return this.minDuration;
        }

        public int getMaxDuration() {
            return this.maxDuration;
        }

        public long getTickEnergyPotential() {
            return this.tickEnergy;
        }

        @Override
        public void writePacketData(FriendlyByteBuf packetBuffer) {
            packetBuffer.writeBoolean(this.enabled);
            packetBuffer.writeInt(this.minDuration);
            packetBuffer.writeInt(this.maxDuration);
            packetBuffer.writeLong(this.tickEnergy);
        }

        @Override
        public void readPacketData(FriendlyByteBuf packetBuffer) {
            this.enabled = packetBuffer.readBoolean();
            this.minDuration = packetBuffer.readInt();
            this.maxDuration = packetBuffer.readInt();

            this.tickEnergy = packetBuffer.readLong();
        }
    }
}
