/*
 * Defines a void miner block for each crystal tier. Each static factory pairs a TieredCrystals
 * tier with its VoidMinerBlockEntity constructor and a deferred ticker from MVoidMiner. The
 * constructor stores these and takes the block's c2 colour from the tier. Entity creation and
 * ticking are handed to the stored lambdas, and a use by a player can trigger the entity's shift
 * action before the parent block's handling runs.
 */
package com.ixnotec.envirotech.m_voidminer.obj;

import com.ixnotec.envirocoremc.core.EnviroTierInfo;
import com.ixnotec.envirocoremc.core.block.rgb._2s_3c.RGB2S3CDirectionalEntityBlock;
import com.ixnotec.envirocoremc.m_crafting.core.TieredCrystals;
import com.ixnotec.envirotech.core.EnviroTechConstants;
import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlib.util.logic.lambda.Provider;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class VoidMinerBlock extends RGB2S3CDirectionalEntityBlock {

	private final EnviroTierInfo tier;
	/**
	 * Builds the entity from position and state; the wildcard lets each factory return its own
	 * VoidMinerBlockEntity subtype.
	 */
	private final Function2a<BlockPos, BlockState, ? extends VoidMinerBlockEntity> creator;
	/**
	 * Each factory's lambda reads its MVoidMiner entity field only when a ticker is requested, not
	 * while the block is being constructed.
	 */
	private final Provider<BlockEntityTicker<VoidMinerBlockEntity>> tickerProvider;

	/**
	 * All eight factories follow one pattern, so a new tier needs a matching tier constant, entity
	 * constructor and MVoidMiner entity together.
	 */
	public static VoidMinerBlock litherite() {
		return new VoidMinerBlock(
				TieredCrystals.LITHERITE,
				VoidMinerBlockEntity::litherite,
				() -> MVoidMiner.LITHERITE_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock erodium() {
		return new VoidMinerBlock(
				TieredCrystals.ERODIUM,
				VoidMinerBlockEntity::erodium,
				() -> MVoidMiner.ERODIUM_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock kyronite() {
		return new VoidMinerBlock(
				TieredCrystals.KYRONITE,
				VoidMinerBlockEntity::kyronite,
				() -> MVoidMiner.KYRONITE_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock pladium() {
		return new VoidMinerBlock(
				TieredCrystals.PLADIUM,
				VoidMinerBlockEntity::pladium,
				() -> MVoidMiner.PLADIUM_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock ionite() {
		return new VoidMinerBlock(
				TieredCrystals.IONITE,
				VoidMinerBlockEntity::ionite,
				() -> MVoidMiner.IONITE_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock aethium() {
		return new VoidMinerBlock(
				TieredCrystals.AETHIUM,
				VoidMinerBlockEntity::aethium,
				() -> MVoidMiner.AETHIUM_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock nanorite() {
		return new VoidMinerBlock(
				TieredCrystals.NANORITE,
				VoidMinerBlockEntity::nanorite,
				() -> MVoidMiner.NANORITE_ENTITY.createTicker()
		);
	}

	public static VoidMinerBlock xerothium() {
		return new VoidMinerBlock(
				TieredCrystals.XEROTHIUM,
				VoidMinerBlockEntity::xerothium,
				() -> MVoidMiner.XEROTHIUM_ENTITY.createTicker()
		);
	}

	/**
	 * @param tier          Tier of this block.
	 * @param creator       A lambda to construct the entity for blocks with the state on creation or load
	 * @param tickerProvider Supplies the ticker for the block entity
	 * @param <TYPE>        Entity type, this is never declared since type is inferred here
	 */
	public <TYPE extends VoidMinerBlockEntity> VoidMinerBlock(EnviroTierInfo tier, Function2a<BlockPos, BlockState, TYPE> creator, Provider<BlockEntityTicker<VoidMinerBlockEntity>> tickerProvider) {
		super(EnviroTechConstants.VOID_MINER);
		this.tier = tier;
		this.creator = creator;
		this.tickerProvider = tickerProvider;
		// The inherited c2Color slot takes the tier's colour, so the tier decides this part of the
		// block's tint.
		this.c2Color = this.tier.getColor();
	}

	@Override
	protected <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
		// The same ticker is returned whatever level, state or entity type is passed; the
		// unchecked cast holds because creator only yields VoidMinerBlockEntity instances.
		return (BlockEntityTicker<T>) this.tickerProvider.request();
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		// Delegates to the tier's factory, so the entity's tier always matches the factory that
		// built this block.
		return this.creator.execute(blockPos, blockState);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult rayTraceResult) {
		// The shift action runs only when m_5776_ is false and the entity at pos is a
		// VoidMinerBlockEntity; otherwise nothing extra happens.
		if (!level.m_5776_()) {
			if (player.m_6144_() && level.m_7702_(pos) instanceof VoidMinerBlockEntity voidMiner) {
				voidMiner.shiftRightClick();
			}
		}

		// The parent's handling always runs after any shift action, and its result is returned
		// unchanged.
		return super.m_6227_(state, level, pos, player, handIn, rayTraceResult);
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Placement starts from the default state and sets FACING from the context's m_7820_
		// value.
		return super.m_49966_().m_61124_(FACING, context.m_7820_());
	}

}
