// Replacement for vlibmc's IOutputIngredient, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe.ingredient;

import java.util.List;

/**
 * What a recipe can give: one or more candidate outputs.
 */
public interface IOutputIngredient<T> {

    List<T> request();

    /** Whether the ingredient has something to give (and so can be sent to a client). */
    boolean canWriteData();
}
