/*
 * Turns a JSON object with one sub-object per tier name into a VoidMinerProgram for the registry.
 * deserializeRecipe requires all eight tier keys and hands each to deserializeMinerSettings. If
 * any key is missing or any entry fails to parse, the whole program is rejected with null rather
 * than partly built. Each tier entry needs min_duration and max_duration, while tick_energy and
 * enabled fall back to defaults.
 */
package com.ixnotec.envirotech.m_voidminer.data.program;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.recipe.RecipeSerializer;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;

public class VoidMinerProgramDeserializer extends RecipeSerializer<VoidMinerProgram, VoidMinerProgramRegistry> {

    public VoidMinerProgramDeserializer(VoidMinerProgramRegistry registry) {
        super(registry);
    }

    @Override
    public VoidMinerProgram deserializeRecipe(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

        // Null and non-object input both yield null rather than an exception.
        if (json == null) return null;

        if (json.isJsonObject()) {
            JsonObject jo = json.getAsJsonObject();
            if (jo.has("litherite") && jo.has("erodium") && jo.has("kyronite") && jo.has("pladium") && jo.has("ionite") && jo.has("aethium") && jo.has("nanorite") && jo.has("xerothium")) {

                VoidMinerProgram.MinerSettings t1 = deserializeMinerSettings(jo.get("litherite"));
                VoidMinerProgram.MinerSettings t2 = deserializeMinerSettings(jo.get("erodium"));
                VoidMinerProgram.MinerSettings t3 = deserializeMinerSettings(jo.get("kyronite"));
                VoidMinerProgram.MinerSettings t4 = deserializeMinerSettings(jo.get("pladium"));
                VoidMinerProgram.MinerSettings t5 = deserializeMinerSettings(jo.get("ionite"));
                VoidMinerProgram.MinerSettings t6 = deserializeMinerSettings(jo.get("aethium"));
                VoidMinerProgram.MinerSettings t7 = deserializeMinerSettings(jo.get("nanorite"));
                VoidMinerProgram.MinerSettings t8 = deserializeMinerSettings(jo.get("xerothium"));

                // A single malformed tier, e.g. one lacking max_duration, discards the whole
                // program.
                if ((t1 != null) && (t2 != null) && (t3 != null) && (t4 != null) && (t5 != null) && (t6 != null) && (t7 != null) && (t8 != null)) return new VoidMinerProgram(t1, t2, t3, t4, t5, t6, t7, t8);
            }
        }
        return null;
    }

    @Override
    protected VoidMinerProgram createBlankDisableRecipe() {
        // Every setting is null here, so canWriteData on the result is false.
        return new VoidMinerProgram(null, null, null, null, null, null, null, null);
    }

    @Override
    protected void handleException(VLID vlid, Exception e) {
        // Exceptions are only printed; nothing is rethrown here.
        e.printStackTrace();
    }

    private static VoidMinerProgram.MinerSettings deserializeMinerSettings(JsonElement je) {
        // Non-object entries, such as a bare number, give null.
        if (je.isJsonObject()) {
            JsonObject jo = je.getAsJsonObject();
            if (jo.has("min_duration") && jo.has("max_duration")) {
                int min = JsonUtil.getAsInt(jo, "min_duration");
                int max = JsonUtil.getAsInt(jo, "max_duration");
                // An entry like {"min_duration":100,"max_duration":200} yields enabled true and
                // 1000 energy per tick.
                long energy = JsonUtil.getAsLongOrDefault(jo, "tick_energy", 1000L);
                boolean en = JsonUtil.getAsBooleanOrDefault(jo, "enabled", true);
                return new VoidMinerProgram.MinerSettings(en, min, max, energy);
            }
        }
        return null;
    }

}
