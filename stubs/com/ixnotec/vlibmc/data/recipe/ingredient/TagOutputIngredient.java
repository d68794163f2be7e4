// Replacement for vlibmc's TagOutputIngredient, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe.ingredient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITagManager;

/**
 * Every item of an item tag, each as a stack of the given count; the members are read when asked.
 */
public class TagOutputIngredient implements IOutputIngredient<ItemStack> {

    private final ResourceLocation tagID;
    private final int count;

    public TagOutputIngredient(ResourceLocation tagID, int count) {
        this.tagID = tagID;
        this.count = count;
    }

    public ResourceLocation getTagID() {
        return tagID;
    }

    public int getCount() {
        return count;
    }

    /** One stack of count per current tag member. */
    @Override
    public List<ItemStack> request() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : members()) {
            stacks.add(new ItemStack(item, count));
        }
        return stacks;
    }

    @Override
    public boolean canWriteData() {
        return !members().isEmpty();
    }

    public TagSelector requestSelector() {
        return new TagSelector(members());
    }

    public int requestTagSelectedTotal() {
        return members().size();
    }

    private List<Item> members() {
        ITagManager<Item> tags = ForgeRegistries.ITEMS.tags();
        if (tags == null) {
            return List.of();
        }
        return tags.getTag(tags.createTagKey(tagID)).stream().toList();
    }

    @Override
    public String toString() {
        return "tag(#" + tagID + " x" + count + ")";
    }

    /**
     * The tag members an output chooses from.
     */
    public static class TagSelector {

        private final List<Item> selected;

        public TagSelector(List<Item> selected) {
            this.selected = selected;
        }

        public boolean hasMultiple() {
            return selected.size() > 1;
        }
    }
}
