// Replacement for vlibmc's SearchableRecipeRegistry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

/**
 * A registry of recipes loaded from data/&lt;ns&gt;/&lt;name&gt;/, with the sync that copies it to a client.
 */
public abstract class SearchableRecipeRegistry<R extends Recipe> {

    private final String namespace;
    private final String name;
    private final Class<R> recipeClass;

    public SearchableRecipeRegistry(String namespace, String name, Class<R> recipeClass) {
        this.namespace = namespace;
        this.name = name;
        this.recipeClass = recipeClass;
    }

    /** The data folder the recipes are read from. */
    public String getName() {
        return name;
    }

    public VLID getID() {
        return new VLID(namespace, name);
    }

    public Class<R> getRecipeClass() {
        return recipeClass;
    }

    protected abstract void clearForNewData();

    public abstract Collection<R> getAllRecipes(VLID id);

    public abstract Collection<R> getFromInput(VLID id, Object ingredient);

    public abstract Collection<R> getFromOutput(VLID id, Object ingredient);

    public abstract boolean hasWithInput(VLID id, Object ingredient);

    public abstract boolean hasWithOutput(VLID id, Object ingredient);

    protected abstract void loadDataIntoRegistry(Map<VLID, R> map);

    public abstract R mergeNoOverride(R existing, R other);

    /** Replaces the registry's contents with the map's. */
    public void load(Map<VLID, R> map) {
        clearForNewData();
        loadDataIntoRegistry(map);
    }

    /** Writes the count, then each recipe whose canWriteData() holds. */
    public void writeToBuffer(FriendlyByteBuf buffer) {
        List<R> writable = new ArrayList<>();
        for (R recipe : getAllRecipes(getID())) {
            if (recipe.canWriteData()) {
                writable.add(recipe);
            }
        }
        buffer.writeInt(writable.size());
        for (R recipe : writable) {
            recipe.writeData(buffer);
        }
    }

    /** Reads what writeToBuffer wrote, through the recipe class's (FriendlyByteBuf) constructor, and loads it. */
    public void readFromBuffer(FriendlyByteBuf buffer) {
        int count = buffer.readInt();
        Map<VLID, R> map = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            R recipe = construct(buffer);
            map.put(recipe.getRecipeID(), recipe);
        }
        load(map);
    }

    private R construct(FriendlyByteBuf buffer) {
        try {
            return recipeClass.getConstructor(FriendlyByteBuf.class).newInstance(buffer);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not read a " + recipeClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(recipeClass.getName() + " has no public (FriendlyByteBuf) constructor", e);
        }
    }
}
