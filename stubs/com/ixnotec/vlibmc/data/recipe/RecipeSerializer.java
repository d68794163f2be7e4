// Replacement for vlibmc's RecipeSerializer, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.io.BufferedReader;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/**
 * Loads every data/&lt;ns&gt;/&lt;registry name&gt;/**.json into its registry on each resource reload,
 * parsing through gson with this serializer as the recipe class's type adapter.
 */
public abstract class RecipeSerializer<R extends Recipe, REG extends SearchableRecipeRegistry<R>>
        implements ResourceManagerReloadListener, JsonDeserializer<R> {

    protected final REG registry;
    private final Gson gson;

    public RecipeSerializer(REG registry) {
        this.registry = registry;
        this.gson = new GsonBuilder().registerTypeAdapter(registry.getRecipeClass(), this).create();
    }

    public abstract R deserializeRecipe(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException;

    protected abstract R createBlankDisableRecipe();

    protected void handleException(VLID id, Exception e) {
        System.err.println("Could not load " + id + " for " + registry.getID() + ": " + e);
    }

    @Override
    public R deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeRecipe(json, type, context);
    }

    @Override
    public void m_6213_(ResourceManager manager) {
        String folder = registry.getName();
        Map<ResourceLocation, List<Resource>> stacks =
                manager.m_214160_(folder, rl -> rl.m_135815_().endsWith(".json"));
        Map<VLID, R> map = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, List<Resource>> entry : stacks.entrySet()) {
            VLID id = toRecipeID(entry.getKey(), folder);
            if (id == null) {
                continue;
            }
            for (Resource resource : entry.getValue()) {
                R recipe;
                try (BufferedReader reader = resource.m_215508_()) {
                    recipe = gson.fromJson(reader, registry.getRecipeClass());
                } catch (Exception e) {
                    handleException(id, e);
                    continue;
                }
                if (recipe == null) {
                    continue;
                }
                recipe.setRecipeID(id);
                R existing = map.get(id);
                map.put(id, existing == null ? recipe : registry.mergeNoOverride(existing, recipe));
            }
        }
        registry.load(map);
    }

    /** "ns:folder/a/b.json" becomes "ns:a/b"; null when the resource is not below the folder. */
    private static VLID toRecipeID(ResourceLocation location, String folder) {
        String path = location.m_135815_();
        String prefix = folder + "/";
        if (!path.startsWith(prefix) || !path.endsWith(".json")) {
            return null;
        }
        return VLID.from(location.m_135827_() + ":" + path.substring(prefix.length(), path.length() - 5));
    }
}
