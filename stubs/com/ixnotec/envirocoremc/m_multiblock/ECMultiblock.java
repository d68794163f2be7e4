// Replacement for envirocore's ECMultiblock, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.envirocoremc.m_crafting.core.TieredCrystals;
import com.ixnotec.envirocoremc.m_multiblock.m_io.MIOBlocks;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LaserLensHolderBlock;
import com.ixnotec.envirocoremc.m_multiblock.m_laser.LaserLensHolderBlockEntity;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.multiblock.component.Component;

import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The multiblock parts (frames of tiers 1 to 8, panels, laser core, lens holder) and the structure
 * components that accept them. Components test the block when asked, so they may be read before
 * or after the blocks exist.
 */
public final class ECMultiblock {

    /** FRAMES[i] is the frame of tier i + 1 (envirocore:litherite_frame ... xerothium_frame). */
    @SuppressWarnings("unchecked")
    public static final BlockRegObject<Block>[] FRAMES = new BlockRegObject[8];

    static {
        for (int i = 0; i < FRAMES.length; i++) {
            FRAMES[i] = EnviroCore.regBlock(TieredCrystals.ALL[i].getName() + "_frame", plainBlock());
        }
    }

    public static final BlockRegObject<Block> PANEL = EnviroCore.regBlock("panel", plainBlock());
    public static final BlockRegObject<Block> CLEAR_PANEL = EnviroCore.regBlock("clear_panel", plainBlock());
    public static final BlockRegObject<Block> LASER_CORE = EnviroCore.regBlock("laser_core", plainBlock());
    public static final BlockRegObject<LaserLensHolderBlock> LASER_LENS_HOLDER = EnviroCore.regBlock("laser_lens_holder",
            new LaserLensHolderBlock(BlockBehaviour.Properties.m_284310_()));
    public static final BlockEntityType<LaserLensHolderBlockEntity> LASER_LENS_HOLDER_ENTITY =
            new BlockEntityType<>(LaserLensHolderBlockEntity::new, Set.of(LASER_LENS_HOLDER.get()), null);

    static {
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(EnviroCore.id("laser_lens_holder"), LASER_LENS_HOLDER_ENTITY);
    }

    public static final Supplier<Component> T1_OR_ABOVE_FRAMES = framesOfTier(1);
    public static final Supplier<Component> T2_OR_ABOVE_FRAMES = framesOfTier(2);
    public static final Supplier<Component> T3_OR_ABOVE_FRAMES = framesOfTier(3);
    public static final Supplier<Component> T4_OR_ABOVE_FRAMES = framesOfTier(4);
    public static final Supplier<Component> T5_OR_ABOVE_FRAMES = framesOfTier(5);
    public static final Supplier<Component> T6_OR_ABOVE_FRAMES = framesOfTier(6);
    public static final Supplier<Component> T7_OR_ABOVE_FRAMES = framesOfTier(7);
    public static final Supplier<Component> T8_OR_ABOVE_FRAMES = framesOfTier(8);

    public static final Supplier<Component> ALL_PANELS = component("all_panels",
            s -> s.m_60713_(PANEL.get()) || s.m_60713_(CLEAR_PANEL.get()));
    public static final Supplier<Component> FORWARD_LASER_CORE_COMPONENT = component("forward_laser_core",
            s -> s.m_60713_(LASER_CORE.get()));
    public static final Supplier<Component> FORWARD_LASER_HOLDER_COMPONENT = component("forward_laser_holder",
            s -> s.m_60713_(LASER_LENS_HOLDER.get()));

    public static final Supplier<Component> IO_T1 = io(1);
    public static final Supplier<Component> IO_T2 = io(2);
    public static final Supplier<Component> IO_T3 = io(3);
    public static final Supplier<Component> IO_T4 = io(4);
    public static final Supplier<Component> IO_T5 = io(5);
    public static final Supplier<Component> IO_T6 = io(6);
    public static final Supplier<Component> IO_T7 = io(7);
    public static final Supplier<Component> IO_T8 = io(8);

    private ECMultiblock() {
    }

    /** Loading this class registers its blocks (EnviroCore calls it). */
    public static void init() {
    }

    private static Block plainBlock() {
        return new Block(BlockBehaviour.Properties.m_284310_());
    }

    private static Supplier<Component> component(String path, Predicate<BlockState> fits) {
        Component component = new Component(EnviroCore.id(path), fits);
        return () -> component;
    }

    /** A frame of the given tier or above. */
    private static Supplier<Component> framesOfTier(int tier) {
        return component("t" + tier + "_or_above_frames", s -> {
            for (int i = tier - 1; i < FRAMES.length; i++) {
                if (s.m_60713_(FRAMES[i].get())) return true;
            }
            return false;
        });
    }

    /** An IO block; the item input is the only one and fits every tier. */
    private static Supplier<Component> io(int tier) {
        return component("io_t" + tier, s -> s.m_60713_(MIOBlocks.ITEM_I_BLOCK.get()));
    }
}
