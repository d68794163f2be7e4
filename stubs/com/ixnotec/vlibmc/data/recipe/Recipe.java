// Replacement for vlibmc's Recipe, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

/**
 * A data-driven entry with an id, which can be sent to a client: the id, then the subclass's data.
 */
public abstract class Recipe {

    private VLID recipeID;

    public Recipe() {
    }

    /** Reads the id, then the subclass's data through readRecipeData. */
    public Recipe(FriendlyByteBuf buffer) {
        this.recipeID = VLID.from(buffer.m_130277_());
        readRecipeData(buffer);
    }

    protected abstract void writeRecipeData(FriendlyByteBuf buffer);

    protected abstract void readRecipeData(FriendlyByteBuf buffer);

    public abstract boolean canWriteData();

    public VLID getRecipeID() {
        return recipeID;
    }

    public void setRecipeID(VLID recipeID) {
        this.recipeID = recipeID;
    }

    public void writeData(FriendlyByteBuf buffer) {
        buffer.m_130070_(recipeID.toString());
        writeRecipeData(buffer);
    }
}
