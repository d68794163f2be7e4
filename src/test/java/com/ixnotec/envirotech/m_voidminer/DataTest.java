/*
 * Tests loading, lookup and network sync of void miner programs and drop lists against the
 * /testpack resource directory. Data is booted and loaded once for the class through
 * VoidMinerStart. The tests check program settings per tier and that incomplete programs and bad
 * drop files are rejected. They also check that drop lists follow white and black lists, drop
 * targets, tier and lens focus, and that a buffer round trip gives fresh registries the same
 * results. Helpers build a focus from dimension and biome ids and flatten a drop list into item
 * names mapped to weights.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;
import com.ixnotec.envirocoremc.m_crafting.core.TieredCrystals;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgram;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgramRegistry;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerDataDeserializer;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerDataRegistry;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.Drop;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropTarget;
import com.ixnotec.envirotech.m_voidminer.obj.logic.FocusDefinition;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class DataTest {

    static final VLID FULL = new VLID("test:full");
    static final VLID RULES = new VLID("test:rules");

    static Path testpack() {
        try {
            // A missing resource makes getResource return null, so toURI throws; the catch
            // rethrows that as an IllegalStateException.
            return Path.of(DataTest.class.getResource("/testpack").toURI());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static FocusDefinition focus(String dimension, String biome) {
        FocusDefinition focus = new FocusDefinition();
        // The holder carries only a key; the setters read just the key, never the null value.
        focus.setDimension(Holder.of(ResourceKey.of(new ResourceLocation(dimension)), null));
        focus.setBiome(Holder.of(ResourceKey.of(new ResourceLocation(biome)), null));
        return focus;
    }

    /** Item path → weight, one entry a drop. */
    static Map<String, Integer> weights(DropList list) {
        // A second drop with the same item name replaces the first's weight here; the Map.of
        // comparisons below check contents, not order.
        Map<String, Integer> map = new TreeMap<>();
        for (Drop drop : list.getAll()) map.put(drop.getItem().m_41720_().toString(), drop.getWeight());
        return map;
    }

    @BeforeAll
    static void load() {
        // Boot runs before loading, and both run once before any test in the class.
        VoidMinerStart.boot();
        VoidMinerStart.loadData(testpack());
    }

    @Test
    void programsLoadWithTheirDefaultsAndIncompleteOnesAreSkipped() {
        assertNotNull(MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(new VLID("envirotech:multi")));
        VoidMinerProgram full = MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(FULL);

        VoidMinerProgram.MinerSettings litherite = full.getSettings(1);
        // List.of boxes Integer, Long and Boolean values, so the literals 10L and true must match
        // the getters' types for equals to hold.
        assertEquals(List.of(10, 20, 10L, true), List.of(litherite.getMinDuration(), litherite.getMaxDuration(), litherite.getTickEnergyPotential(), litherite.isEnabled()));
        assertEquals(false, full.getSettings(2).isEnabled());
        assertEquals(1000L, full.getSettings(3).getTickEnergyPotential());
        assertEquals(0L, full.getSettings(4).getTickEnergyPotential());
        assertEquals(70, full.getSettings(TieredCrystals.NANORITE.getTier()).getMinDuration());

        // A program missing a tier or its minimum duration is not registered, so the lookup gives
        // null.
        assertNull(MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(new VLID("test:missing_tier")));
        assertNull(MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(new VLID("test:no_min")));
    }

    @Test
    void dropFilesAreIndexedUnderTheirProgramsAndMultiAndBadFilesAreReported() {
        Map<VLID, Exception> failures = new HashMap<>();
        VoidMinerDataRegistry registry = new VoidMinerDataRegistry();
        // The anonymous subclass collects each failed file by id in the map, so the test can check
        // exactly which files failed.
        new VoidMinerDataDeserializer(registry) {
            @Override
            protected void handleException(VLID id, Exception e) {
                failures.put(id, e);
            }
        }.m_6213_(new MultiPackResourceManager(List.of(testpack())));

        // Exactly these three ids fail, each with a JsonParseException; a file without a program
        // raises no failure but yields no recipe.
        assertEquals(Set.of(new VLID("test:empty_program"), new VLID("test:bad_item"), new VLID("test:no_weight")), failures.keySet());
        assertTrue(failures.values().stream().allMatch(JsonParseException.class::isInstance));
        assertTrue(registry.getAllRecipes(null).stream().noneMatch(d -> d.getRecipeID().equals(new VLID("test:no_program"))));

        FocusDefinition overworld = focus("minecraft:overworld", "minecraft:plains");
        // The tier selects drops: FULL gives only coal at tier 1, and tier 3 adds diamond.
        assertEquals(Map.of("coal", 10), weights(registry.getDropList(FULL, 1, overworld, 1, DropTarget.NONE)));
        assertEquals(Map.of("coal", 10, "diamond", 10), weights(registry.getDropList(FULL, 3, overworld, 1, DropTarget.NONE)));
        // A program with no drops gives null, not an empty list.
        assertNull(registry.getDropList(new VLID("test:other"), 1, overworld, 1, DropTarget.NONE));
        Map<String, Integer> multi = weights(registry.getDropList(new VLID("envirotech:multi"), 1, overworld, 1, DropTarget.NONE));
        assertTrue(multi.containsKey("coal"));
        // A program, biome or dimension that is not an id is left out; the drop still loads.
        assertEquals(3, multi.get("copper_ingot"));
    }

    @Test
    void dropListFollowsTheWhiteAndBlackListsTargetsAndFocus() {
        FocusDefinition plains = focus("minecraft:overworld", "minecraft:plains");
        FocusDefinition desert = focus("minecraft:overworld", "minecraft:desert");
        FocusDefinition nether = focus("minecraft:the_nether", "minecraft:plains");

        // Under NONE the desert loses ender_pearl and raises gold_ingot from 1 to 5, and the
        // nether swaps emerald for quartz.
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "gold_ingot", 1, "ender_pearl", 10), rules(plains, DropTarget.NONE));
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "gold_ingot", 5), rules(desert, DropTarget.NONE));
        assertEquals(Map.of("iron_ingot", 10, "quartz", 10, "gold_ingot", 1, "ender_pearl", 10), rules(nether, DropTarget.NONE));
        // ANY_BIOME gives plains the desert's gold_ingot 5, while quartz stays out because the
        // dimension is still restricted.
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "gold_ingot", 5, "ender_pearl", 10), rules(plains, DropTarget.ANY_BIOME));
        // A widened axis drops its blacklist; the axis left restricted keeps its own.
        assertEquals(Map.of("iron_ingot", 10, "quartz", 10, "gold_ingot", 5, "ender_pearl", 10), rules(nether, DropTarget.ANY_BIOME));
        // ANY_DIMENSION adds quartz to the overworld but keeps each biome's own rules: plains
        // keeps gold_ingot 1 and the desert still has no ender_pearl.
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "quartz", 10, "gold_ingot", 1, "ender_pearl", 10), rules(plains, DropTarget.ANY_DIMENSION));
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "quartz", 10, "gold_ingot", 5), rules(desert, DropTarget.ANY_DIMENSION));
        // ANY lifts both axes, so the desert gets every drop, with gold_ingot at 5.
        assertEquals(Map.of("iron_ingot", 10, "emerald", 10, "quartz", 10, "gold_ingot", 5, "ender_pearl", 10), rules(desert, DropTarget.ANY));

        // With a red lens and a focus weight of 2, redstone weighs 20.
        plains.setLens(new VLID("envirocore:red"), new Color(255, 0, 0));
        assertEquals(20, MVoidMiner.DROP_REGISTRY.getDropList(RULES, 1, plains, 2F, DropTarget.NONE).getAll().stream()
                .filter(d -> d.getItem().m_41720_().toString().equals("redstone")).findFirst().orElseThrow().getWeight());
        // The red forge:ingots drop of weight 2, doubled by the focus, weighs once per tag member: 51 + 4 * 3.
        assertEquals(63, MVoidMiner.DROP_REGISTRY.getDropList(RULES, 3, plains, 2F, DropTarget.NONE).getTotalWeight());

        // Built with a new focus, without the lens set on plains above.
        DropList tier2 = MVoidMiner.DROP_REGISTRY.getDropList(RULES, 2, focus("minecraft:overworld", "minecraft:plains"), 1, DropTarget.NONE);
        // The forge:ingots drop of weight 2 weighs once per tag member: 31 of the other drops + 6.
        assertEquals(37, tier2.getTotalWeight());
        // An unknown program gives null instead of throwing.
        assertNull(MVoidMiner.DROP_REGISTRY.getDropList(new VLID("test:unknown"), 1, plains, 1, DropTarget.NONE));
    }

    @Test
    void aDropForListedDimensionsMinusSomeBiomesShowsInTheirOtherBiomesOnly() {
        VLID deep = new VLID("test:deep");
        // Only the overworld plains yields redstone 2; the desert is an excluded biome and the
        // nether is not a listed dimension, so both give null.
        assertEquals(Map.of("redstone", 2), weights(MVoidMiner.DROP_REGISTRY.getDropList(deep, 1, focus("minecraft:overworld", "minecraft:plains"), 1, DropTarget.NONE)));
        assertNull(MVoidMiner.DROP_REGISTRY.getDropList(deep, 1, focus("minecraft:overworld", "minecraft:desert"), 1, DropTarget.NONE));
        assertNull(MVoidMiner.DROP_REGISTRY.getDropList(deep, 1, focus("minecraft:the_nether", "minecraft:plains"), 1, DropTarget.NONE));
    }

    private static Map<String, Integer> rules(FocusDefinition focus, DropTarget target) {
        // Always tier 1 and focus weight 1, so only the focus and the target vary between calls.
        return weights(MVoidMiner.DROP_REGISTRY.getDropList(RULES, 1, focus, 1, target));
    }

    @Test
    void syncGivesTheClientTheSameProgramsAndDrops() {
        // Writing the server registry to a buffer and reading it into a fresh registry plays the
        // client's side of the sync.
        FriendlyByteBuf programs = new FriendlyByteBuf(Unpooled.buffer());
        MVoidMiner.PROGRAM_REGISTRY.writeToBuffer(programs);
        VoidMinerProgramRegistry clientPrograms = new VoidMinerProgramRegistry();
        clientPrograms.readFromBuffer(programs);
        // All four settings are compared for tiers 1 to 8, including the disabled and defaulted
        // tiers.
        for (int tier = 1; tier <= 8; tier++) {
            VoidMinerProgram.MinerSettings server = MVoidMiner.PROGRAM_REGISTRY.getProgramFromID(FULL).getSettings(tier);
            VoidMinerProgram.MinerSettings client = clientPrograms.getProgramFromID(FULL).getSettings(tier);
            assertEquals(List.of(server.isEnabled(), server.getMinDuration(), server.getMaxDuration(), server.getTickEnergyPotential()),
                    List.of(client.isEnabled(), client.getMinDuration(), client.getMaxDuration(), client.getTickEnergyPotential()));
        }

        FriendlyByteBuf drops = new FriendlyByteBuf(Unpooled.buffer());
        MVoidMiner.DROP_REGISTRY.writeToBuffer(drops);
        VoidMinerDataRegistry clientDrops = new VoidMinerDataRegistry();
        clientDrops.readFromBuffer(drops);
        FocusDefinition desert = focus("minecraft:overworld", "minecraft:desert");
        // The client result is compared with the server's result for the same focus, not with a
        // literal.
        assertEquals(rules(desert, DropTarget.NONE), weights(clientDrops.getDropList(RULES, 1, desert, 1, DropTarget.NONE)));
        assertEquals(Map.of("coal", 10, "diamond", 10), weights(clientDrops.getDropList(FULL, 3, desert, 1, DropTarget.NONE)));
        assertEquals(Map.of("coal", 10), weights(clientDrops.getDropList(FULL, 1, desert, 1, DropTarget.NONE)));
    }
}
