// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistries: a plain replacement, not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The registries. Their first touch (or that of Blocks or Items) registers the vanilla content:
 * air, stone, bedrock (with items except air), the vanilla items the mod's data and the
 * tests name, and the forge:ingots tag.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("blocks");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("items");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_types");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu_types");

    private static final String[] VANILLA_ITEMS = {"coal", "iron_ingot", "gold_ingot", "copper_ingot", "diamond",
        "emerald", "redstone", "quartz", "paper", "ender_pearl"};

    static {
        // Blocks and Items only build their objects before touching this class, so their fields are set here.
        BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        BLOCKS.register(new ResourceLocation("stone"), Blocks.f_50069_);
        BLOCKS.register(new ResourceLocation("bedrock"), Blocks.f_50752_);
        ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        ITEMS.register(new ResourceLocation("stone"), new BlockItem(Blocks.f_50069_, new Item.Properties()));
        ITEMS.register(new ResourceLocation("bedrock"), new BlockItem(Blocks.f_50752_, new Item.Properties()));
        for (String name : VANILLA_ITEMS) {
            ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
        // Only these three are bound here; Forge's forge:ingots also holds netherite, brick and
        // nether brick ingots.
        ITEMS.tags().bindTag(new ResourceLocation("forge", "ingots"), items("iron_ingot", "gold_ingot", "copper_ingot"));
    }

    private ForgeRegistries() {
    }

    private static List<Item> items(String... names) {
        List<Item> list = new ArrayList<>();
        for (String name : names) {
            list.add(ITEMS.getValue(new ResourceLocation(name)));
        }
        return list;
    }
}
