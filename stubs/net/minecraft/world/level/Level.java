// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level: a plain replacement, not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import org.jetbrains.annotations.Nullable;

/**
 * STAND-IN concrete level: a map of positions to block states and block entities, build height -64..320,
 * one dimension type and one biome, a game time and the entities added to it.
 */
public class Level implements BlockAndTintGetter {
    private final boolean clientSide;
    private final Holder<DimensionType> dimensionType;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    /** STAND-IN: an overworld level in plains. */
    public Level(boolean clientSide) {
        this(clientSide, new ResourceLocation("overworld"), new ResourceLocation("plains"));
    }

    /** STAND-IN: a level of the given dimension type and biome ids. */
    public Level(boolean clientSide, ResourceLocation dimensionType, ResourceLocation biome) {
        this.clientSide = clientSide;
        this.dimensionType = Holder.of(ResourceKey.of(dimensionType), new DimensionType());
        this.biome = Holder.of(ResourceKey.of(biome), new Biome());
    }

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }

    /** getBlockState: air where nothing is set. */
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        // Outside the build height this is plain air too; the host gives void air there.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * setBlock: false outside the build height or when the state is already there. An entity block gets a new
     * block entity (the same block keeps its block entity, given the new state); any other block removes it.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) {
            return false;
        }
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        BlockEntity existing = blockEntities.get(pos);
        if (existing != null && old.m_60734_() == state.m_60734_() && state.m_60734_() instanceof EntityBlock) {
            existing.m_155250_(state);
        } else {
            if (existing != null) {
                existing.m_7651_();
                blockEntities.remove(pos);
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) {
                    created.m_142339_(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        // Flags reach only this empty call, so no neighbour updates, onPlace or onRemove run,
        // unlike the host.
        m_7260_(pos, old, state, flags);
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** getBlockEntity */
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // Always accepted, even twice or on a client level; the host refuses a duplicate.
        entities.add(entity);
        return true;
    }

    /** dimensionTypeRegistration */
    public Holder<DimensionType> m_204156_() {
        return dimensionType;
    }

    /** getBiome: the level's one biome. */
    public Holder<Biome> m_204166_(BlockPos pos) {
        return biome;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        // Fixed for every dimension type here; the host reads min_y and height from it.
        return -64;
    }

    /** getMaxBuildHeight */
    public int m_151558_() {
        return 320;
    }

    /** isOutsideBuildHeight */
    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    /** sendBlockUpdated: no clients in the stand-in. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** STAND-IN: one game tick: time + 1, then every block entity's ticker (from its block's getTicker). */
    public void tick() {
        gameTime++;
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockEntity be = entry.getValue();
            if (be.m_58901_() || blockEntities.get(entry.getKey()) != be) {
                continue;
            }
            BlockState state = m_8055_(entry.getKey());
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                tickOne(entityBlock, entry.getKey(), state, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickOne(EntityBlock block, BlockPos pos, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) {
            ticker.m_155252_(this, pos, state, be);
        }
    }

    /** STAND-IN: the entities added, in order. */
    public List<Entity> getEntities() {
        return Collections.unmodifiableList(entities);
    }
}
