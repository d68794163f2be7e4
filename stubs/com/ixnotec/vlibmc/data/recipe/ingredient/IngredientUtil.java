// Replacement for vlibmc's IngredientUtil, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class IngredientUtil {

    private IngredientUtil() {
    }

    /**
     * {"item": id, "count": n} or {"tag": id, "count": n}, count 1 when absent. Null when the id is
     * not valid, the item is unknown, the count is below 1, or neither key is there.
     */
    public static IOutputIngredient<ItemStack> deserializeOutput(JsonObject json, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        int count = JsonUtil.getAsIntOrDefault(json.get("count"), 1);
        if (count < 1) {
            return null;
        }
        if (json.has("item")) {
            VLID id = VLID.from(JsonUtil.getAsString(json, "item"));
            Item item = id == null ? null : RegistryUtil.getItemFromID(id);
            if (item == null) {
                return null;
            }
            ItemStack stack = new ItemStack(item, count);
            return stack.m_41619_() ? null : new ItemOutputIngredient(stack);
        }
        if (json.has("tag")) {
            VLID id = VLID.from(JsonUtil.getAsString(json, "tag"));
            return id == null ? null : new TagOutputIngredient(id, count);
        }
        return null;
    }
}
