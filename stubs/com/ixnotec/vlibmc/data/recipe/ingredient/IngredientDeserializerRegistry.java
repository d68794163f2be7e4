// Replacement for vlibmc's IngredientDeserializerRegistry, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlibmc.util.game.RegistryUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes output ingredients to a buffer and reads them back: kind ("item" or "tag"), id, count.
 */
public final class IngredientDeserializerRegistry {

    private static final String ITEM = "item";
    private static final String TAG = "tag";
    private static final IngredientDeserializerRegistry INSTANCE = new IngredientDeserializerRegistry();

    private IngredientDeserializerRegistry() {
    }

    public static IngredientDeserializerRegistry get() {
        return INSTANCE;
    }

    public void writeOutput(IOutputIngredient<?> ingredient, FriendlyByteBuf buffer) {
        if (ingredient instanceof ItemOutputIngredient item) {
            ItemStack stack = item.getStack();
            buffer.m_130070_(ITEM);
            buffer.m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            buffer.writeInt(stack.m_41613_());
        } else if (ingredient instanceof TagOutputIngredient tag) {
            buffer.m_130070_(TAG);
            buffer.m_130085_(tag.getTagID());
            buffer.writeInt(tag.getCount());
        } else {
            throw new IllegalArgumentException("Cannot write output ingredient " + ingredient);
        }
    }

    /** An unknown item reads back as an empty item output. */
    public IOutputIngredient<ItemStack> readOutput(FriendlyByteBuf buffer) {
        String kind = buffer.m_130277_();
        ResourceLocation id = buffer.m_130281_();
        int count = buffer.readInt();
        if (ITEM.equals(kind)) {
            Item item = RegistryUtil.getItemFromID(id);
            return new ItemOutputIngredient(item == null ? ItemStack.f_41583_ : new ItemStack(item, count));
        }
        if (TAG.equals(kind)) {
            return new TagOutputIngredient(id, count);
        }
        throw new IllegalArgumentException("Unknown output ingredient kind " + kind);
    }
}
