/*
 * Builds a VoidMinerData from one JSON object that must carry both "item" and "config", made of
 * program ids, one output ingredient and a list of DropSettings. deserializeRecipe reads the
 * program ids first, then parses the item through IngredientUtil, then passes each config element
 * through deserializeDropSettings. Inputs that are not objects, or that lack the required keys or
 * any program key, return null so the entry is skipped. Empty program strings, an invalid item and
 * a config that yields no settings throw JsonParseException instead. Every VoidMinerData returned
 * here lists MULTI_MINER among its programs.
 */
package com.ixnotec.envirotech.m_voidminer.data.voidregistry;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.data.recipe.RecipeSerializer;
import com.ixnotec.vlibmc.data.recipe.ingredient.IOutputIngredient;
import com.ixnotec.vlibmc.data.recipe.ingredient.IngredientUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.item.ItemStack;

public class VoidMinerDataDeserializer extends RecipeSerializer<VoidMinerData, VoidMinerDataRegistry> {

    /**
     * Found with programs.contains, which uses equals, so an entry that already names this id
     * keeps a single copy of it.
     */
    protected static final VLID MULTI_MINER = new VLID("envirotech", "multi");

    public VoidMinerDataDeserializer(VoidMinerDataRegistry reg) {
        super(reg);
    }

    @Override
    public VoidMinerData deserializeRecipe(JsonElement src, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A null input gives null, not an exception. Non-object input, and objects missing "item"
        // or "config", also fall through to the null at the end.
        if (src == null) return null;

        if (src.isJsonObject()) {
            JsonObject jo = src.getAsJsonObject();

            if (jo.has("item") && jo.has("config")) {

                // This list goes straight into the VoidMinerData constructor once the parsing
                // below succeeds.
                CopyOnWriteArrayList<VLID> programs = Lists.newCopyOnWriteArrayList();

                if (jo.has("programs")) {
                    // When the key is present, a lookup that yields null or a JSON null fails the
                    // entry. The single "program" key is not tried as a fallback.
                    JsonArray programArray = JsonUtil.getAsArray(jo, "programs");
                    if (programArray == null || programArray.isJsonNull())
                        throw new JsonParseException("VoidMinerDrop field: program is null or empty please fix");

                    // An empty array passes this loop. For "programs": [] the list ends up holding
                    // only MULTI_MINER.
                    for (int i = 0; i < programArray.size(); i++) {
                        String s = JsonUtil.getAsString(programArray.get(i));

                        // One null or empty element rejects the whole entry. A non-empty string
                        // that VLID.from turns into null is dropped without an error.
                        if (StringUtil.isNullOrEmpty(s))
                            throw new JsonParseException("VoidMinerDrop field: program is null or empty please fix");

                        VLID id = VLID.from(s);
                        if (id != null) {
                            programs.add(id);
                        }

                    }

                } else if (jo.has("program")) {
                    // Reached only when "programs" is absent, so "programs" wins when an object
                    // has both keys.
                    String program = JsonUtil.getAsString(jo, "program");
                    if (StringUtil.isNullOrEmpty(program))
                        throw new JsonParseException("VoidMinerDrop field: program is null or empty please fix");
                    // As in the array branch, a string VLID.from rejects is only dropped.
                    VLID id = VLID.from(program);
                    if (id != null) programs.add(id);
                } else {
                    // Neither program key means the entry is skipped with null rather than
                    // reported as an error.
                    return null;
                }

                // Every drop is also available to the multi miner program
                if (!programs.contains(MULTI_MINER)) programs.add(MULTI_MINER);

                JsonObject dropJO = JsonUtil.getAsJsonObject(jo, "item");
                // A null item object ends the entry here with null, so the "invalid item"
                // exception below covers only an object the ingredient parser could not turn into
                // an output.
                if (dropJO == null) return null;

                // The Gson context is handed on so the ingredient parser can deserialize nested
                // values.
                IOutputIngredient<ItemStack> drop = IngredientUtil.deserializeOutput(dropJO, context);

                CopyOnWriteArrayList<DropSettings> settings = Lists.newCopyOnWriteArrayList();
                JsonElement cfgo = jo.get("config");

                // A config that is not an array, such as a single object, adds no settings and
                // leads to the "configs" exception below.
                if (cfgo.isJsonArray()) {
                    JsonArray cfg = cfgo.getAsJsonArray();

                    for (int i = 0; i < cfg.size(); i++) {
                        // Elements that are not objects with "weight" come back null and are
                        // skipped. The entry fails only when no element survives.
                        DropSettings ds = deserializeDropSettings(cfg.get(i));
                        if (ds != null) settings.add(ds);
                    }
                }


                if (drop == null)
                    throw new JsonParseException("VoidMinerDrop field (item) is invalid please fix");

                if (settings == null || settings.isEmpty())
                    throw new JsonParseException("VoidMinerDrop field (configs) is empty of invalid please fix");

                // Example: programs ["a:x"] and config [{"weight": 5}] give programs [a:x,
                // MULTI_MINER] and one DropSettings that has a null focus, every tier, and empty
                // biome and dimension lists.
                return new VoidMinerData(programs, drop, settings);

            }
        }

        return null;
    }

    @Override
    protected VoidMinerData createBlankDisableRecipe() {
        // Carries an empty program list and a null item and settings.
        return new VoidMinerData(Lists.newCopyOnWriteArrayList(), null, null);
    }

    /**
     * Returns null unless the element is an object with "weight". Biome and dimension arrays skip
     * empty strings and strings that are not ids; non-array values are ignored.
     */
    private DropSettings deserializeDropSettings(JsonElement je) {
        if (je.isJsonObject()) {
            JsonObject jo = je.getAsJsonObject();
            if (jo.has("weight")) {
                // A missing or empty "focus" becomes a null focus in the DropSettings built at the
                // end.
                String focus = JsonUtil.getAsString(jo, "focus");
                // Presence of "weight" is the only condition for a settings object, and the value
                // is read as an int with no range check.
                int weight = JsonUtil.getAsInt(jo, "weight");
                // Both blacklist flags default to false, so listed biomes or dimensions are taken
                // as allowed ones unless the flag is set.
                boolean biomeBlacklist = JsonUtil.getAsBooleanOrDefault(jo, "blacklist_biomes", false);
                CopyOnWriteArrayList<VLID> biomes = Lists.newCopyOnWriteArrayList();
                if (jo.has("biomes")) {
                    JsonElement be = jo.get("biomes");
                    if (be.isJsonArray()) {
                        JsonArray ja = be.getAsJsonArray();
                        for (int i = 0; i < ja.size(); i++) {

                            String s = JsonUtil.getAsString(ja.get(i));
                            VLID id = VLID.from(s);
                            if (!StringUtil.isNullOrEmpty(s) && id != null) {
                                biomes.add(id);
                            }
                        }
                    }
                }
                boolean dimBlacklist = JsonUtil.getAsBooleanOrDefault(jo, "blacklist_dimensions", false);
                CopyOnWriteArrayList<VLID> dims = Lists.newCopyOnWriteArrayList();
                if (jo.has("dimensions")) {
                    JsonElement de = jo.get("dimensions");
                    if (de.isJsonArray()) {
                        JsonArray ja = de.getAsJsonArray();
                        for (int i = 0; i < ja.size(); i++) {
                            String s = JsonUtil.getAsString(ja.get(i));
                            VLID id = VLID.from(s);
                            if (!StringUtil.isNullOrEmpty(s) && id != null) dims.add(id);
                        }
                    }
                }

                List<Integer> tiers = Lists.newArrayList();

                if (jo.has("tiers")) {
                    JsonElement te = jo.get("tiers");
                    if (te.isJsonArray()) {
                        JsonArray ja = te.getAsJsonArray();
                        for (int i = 0; i < ja.size(); i++) {
                            // Elements that JsonUtil cannot read as an int fall back to -1, and
                            // zero or negative values are dropped. Duplicates are kept, so [0, 2,
                            // 2, -3] gives [2, 2].
                            int tier = JsonUtil.getAsIntOrDefault(ja.get(i), -1);
                            if (tier > 0) {
                                tiers.add(tier);
                            }
                        }
                    }
                }

                // No valid tiers given: the drop is available in tiers 1 to 8
                if (tiers.isEmpty()) {
                    for (int i = 0; i < VoidMinerData.TOTAL_TIERS; i++) tiers.add(i + 1);
                }

                // A null focus is used for an empty or missing "focus", and also when VLID.from
                // rejects the string.
                return new DropSettings(
                        StringUtil.isNullOrEmpty(focus) ? null : VLID.from(focus),
                        dimBlacklist,
                        dims, biomeBlacklist, biomes,
                        tiers, weight
                );
            }
        }

        return null;
    }

    protected void handleException(VLID vlid, Exception e) {
        // Only prints the stack trace. The id argument is not used.
        e.printStackTrace();
    }
}
