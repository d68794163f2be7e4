/*
 * Controls a tiered multiblock void miner: it holds one program slot, four output slots and an
 * energy battery whose capacity comes from the tier factory used to build it. Once the structure
 * is formed, a server ticker module advances the validator and the modifier scan each tick. A
 * tracker module runs timed processes that pay energy every tick and, on completion, pick a random
 * drop and insert it into the output slots. The validator decides whether processing may start,
 * continue and complete, and supplies the program and the server-side drop list. The focus and the
 * scanned modifiers shape the drop list, stack size and energy cost.
 */
package com.ixnotec.envirotech.m_voidminer.obj;

import com.ixnotec.envirocoremc.api.io.energy.IEEInputIO;
import com.ixnotec.envirocoremc.api.io.item.IItemOutputIO;
import com.ixnotec.envirocoremc.core.EnviroTierInfo;
import com.ixnotec.envirocoremc.core.energy.PotentialStorage;
import com.ixnotec.envirocoremc.core.multiblock.ContainerCCUBlockEntity;
import com.ixnotec.envirocoremc.m_crafting.core.TieredCrystals;
import com.ixnotec.envirocoremc.m_multiblock.c_modifiers.MModifiers;
import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerMenu;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgram;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.Drop;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropTarget;
import com.ixnotec.envirotech.m_voidminer.obj.logic.FocusDefinition;
import com.ixnotec.envirotech.m_voidminer.obj.logic.VoidMinerValidator;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.math.MathUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.multiblock.StructureList;
import com.ixnotec.vlibmc.multiblock.component.Component;
import com.ixnotec.vlibmc.multiblock.component.impl.ModifierComponent;
import com.ixnotec.vlibmc.multiblock.world.ControllerBlockEntity;
import com.ixnotec.vlibmc.multiblock.world.module.MultiblockModule;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.util.ItemContainerUtil;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacing;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnPlayerWillDestroy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.SidedTickerModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.TrackerModule;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class VoidMinerBlockEntity extends ContainerCCUBlockEntity
		implements IFacing, IOnPlayerWillDestroy, IProvideMenu<VoidMinerMenu, VoidMinerBlockEntity>, IEEInputIO, IItemOutputIO {

	/**
	 * Shared source of randomness for both the drop choice and the stack size in the tracker's
	 * completion hook.
	 */
	private Random rand = new Random();

	protected EnviroTierInfo tier;
	private ItemContainer programSlot;
	private ItemContainer outputSlots;
	/**
	 * Fixed slot indexes 0 to 3 of the output container, returned by getOutputSlots.
	 */
	private final int[] outputSlotsArray;

	/**
	 * Set only by the tracker module's init hook, so getProgressScale, getDuration and onDeformed
	 * rely on that module having been initialised.
	 */
	private TrackerModule tracker;

	protected FocusDefinition focus;

	protected PotentialStorage battery;
	private long potentialTick = 0;

	protected VoidMinerValidator validator;

	/**
	 * Each tier factory pairs a crystal tier with a battery ten times larger than the previous
	 * one, from 1,000,000 for litherite up to 10,000,000,000,000 for xerothium.
	 */
	public static VoidMinerBlockEntity litherite(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.LITHERITE_ENTITY.get(), pos, state, TieredCrystals.LITHERITE,
				new PotentialStorage(1_000_000L));
	}

	public static VoidMinerBlockEntity erodium(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.ERODIUM_ENTITY.get(), pos, state, TieredCrystals.ERODIUM,
				new PotentialStorage(10_000_000L));
	}

	public static VoidMinerBlockEntity kyronite(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.KYRONITE_ENTITY.get(), pos, state, TieredCrystals.KYRONITE,
				new PotentialStorage(100_000_000L));
	}

	public static VoidMinerBlockEntity pladium(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.PLADIUM_ENTITY.get(), pos, state, TieredCrystals.PLADIUM,
				new PotentialStorage(1_000_000_000L));
	}

	public static VoidMinerBlockEntity ionite(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.IONITE_ENTITY.get(), pos, state, TieredCrystals.IONITE,
				new PotentialStorage(10_000_000_000L));
	}

	public static VoidMinerBlockEntity aethium(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.AETHIUM_ENTITY.get(), pos, state, TieredCrystals.AETHIUM,
				new PotentialStorage(100_000_000_000L));
	}

	public static VoidMinerBlockEntity nanorite(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.NANORITE_ENTITY.get(), pos, state, TieredCrystals.NANORITE,
				new PotentialStorage(1_000_000_000_000L));
	}

	public static VoidMinerBlockEntity xerothium(BlockPos pos, BlockState state) {
		return new VoidMinerBlockEntity(MVoidMiner.XEROTHIUM_ENTITY.get(), pos, state, TieredCrystals.XEROTHIUM,
				new PotentialStorage(10_000_000_000_000L));
	}

	@Override
	public VoidMinerMenu createMenu(int containerId, Inventory inventory, Player player, VoidMinerBlockEntity blockEntity) {
		return new VoidMinerMenu(containerId, inventory, this);
	}

	@Override
	public boolean shouldOpenGui(BlockState state, Level level, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		// The GUI opens for every interaction, whatever the player, hand or hit.
		return true;
	}

	public VoidMinerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState, EnviroTierInfo tier, PotentialStorage energyStorage) {
		super(blockEntityType, blockPos, blockState);

		this.battery = energyStorage;
		this.tier = tier;

		// Only the program slot is passed to setupContainer; the output slots form a separate
		// container reached through getOutputSlots and extractItem.
		this.setupContainer(programSlot = new ItemContainer(IOMode.IN)); // 0

		// Every change to the program slot is forwarded to the validator so it can re-read the
		// program.
		programSlot.addListener(this::onProgramSlotChanged);
		outputSlots = new ItemContainer(IOMode.OUT, IOMode.OUT, IOMode.OUT, IOMode.OUT);
		outputSlotsArray = new int[] {0, 1, 2, 3};

		// These six modifier attributes are the ones later read for energy cost, focus weight,
		// stack size, beam width, frequency and drop target.
		this.modifierHandler.addScannable(MModifiers.ENERGY_MULTIPLIER_ATTRIBUTE.getID());
		this.modifierHandler.addScannable(MModifiers.AMPLIFICATION_ATTRIBUTE.getID());
		this.modifierHandler.addScannable(MModifiers.BANDWIDTH_ATTRIBUTE.getID());
		this.modifierHandler.addScannable(MModifiers.FREQUENCY_ATTRIBUTE.getID());
		this.modifierHandler.addScannable(MModifiers.DIMENSIONAL_ATTRIBUTE.getID());
		this.modifierHandler.addScannable(MModifiers.INTERDIMENSIONAL_ATTRIBUTE.getID());

		this.focus = new FocusDefinition();
		// Must come after the focus and program slot are created, since the validator is given
		// both.
		this.validator = new VoidMinerValidator(this, this.focus, modifierHandler, multiblockHandler, programSlot);
	}

	private <T extends Container & IItemContainer> void onProgramSlotChanged(T container) {
		validator.onProgramSlotChanged();
	}

	@Override
	public void m_142339_(Level level) {
		super.m_142339_(level);
		// The focus takes its dimension from the level as soon as the entity is attached to one.
		this.focus.setDimension(level.m_204156_());
	}


	public EnviroTierInfo getTier() {
		return tier;
	}

	/**
	 * Reads the "tier" integer from the formed structure's property tag and falls back to 1 when
	 * the key is absent. This needs a formed structure.
	 */
	public int getStructureTier() {
		CompoundTag tag = this.multiblockHandler.getFormedStructure().getPropertyTag();
		return tag.m_128441_("tier") ? tag.m_128451_("tier") : 1;
	}

	public float getFocusWeight() {
		return getAmplificationMultiplier();
	}

	/**
	 * Both attributes default to false. Both true gives ANY, only dimensional gives ANY_BIOME,
	 * only interdimensional gives ANY_DIMENSION, and neither gives NONE.
	 */
	public DropTarget getDropTarget() {
		Boolean dimMod = MModifiers.DIMENSIONAL_ATTRIBUTE.getModifiedValue(modifierHandler, false);
		Boolean iDimMod = MModifiers.INTERDIMENSIONAL_ATTRIBUTE.getModifiedValue(modifierHandler, false);
		if (dimMod && iDimMod) {
			return DropTarget.ANY;
		} else if(dimMod) {
			return DropTarget.ANY_BIOME;
		} else return iDimMod ? DropTarget.ANY_DIMENSION : DropTarget.NONE;
	}

	public DropList getDropList() {
		// The client rebuilds the list from the registry using the program's recipe, structure
		// tier, focus, weight and target, while the server returns the validator's list.
		return VLibMC.getModUtil().getSide() == Side.CLIENT ?
				MVoidMiner.DROP_REGISTRY.getDropList(this.validator.getProgram().getRecipeID(), getStructureTier(), focus, getFocusWeight(), getDropTarget())
				: this.validator.getDropList();
	}

	public void shiftRightClick() {

	}

	@Override
	protected void setupMultiblockModules(MultiblockModule.Builder<ControllerBlockEntity> builder) {
		builder.addFormedModule(ModuleBuilders
				.sidedTicker().serverTick((level, pos, state) -> {
					// The validator ticks before the modifier handler on each server tick.
					validator.tick();

					this.modifierHandler.tick(level, pos, state, this);

				}).save((nbt, sdt) -> {
					// Item-type saves leave out the validator and focus state, but the battery is
					// written for every save type.
					if (sdt != SaveDataType.ITEM) {
						nbt.m_128365_("validator", validator.serializeNBT());
						nbt.m_128365_("focus", focus.serializeNBT());
					}
					nbt.m_128365_("battery", battery.serializeNBT());
					return nbt;
				}).load((nbt, sdt) -> {
					// Each key is optional, so a tag holding only the battery restores just the
					// energy.
					if (nbt.m_128441_("validator")) validator.deserializeNBT(nbt.m_128469_("validator"));
					if (nbt.m_128441_("focus")) focus.deserializeNBT(nbt.m_128469_("focus"));
					if (nbt.m_128441_("battery")) battery.deserializeNBT(nbt.m_128469_("battery"));
				})
		);

		builder.addFormedModule(ModuleBuilders
				.<Integer>tracker().init(given -> {
					this.tracker = given;
				})
				.validSaveDataType(given -> true)
				.canStartProcess(() -> this.validator.canProcess())
				.onProcessStarted(this::m_6596_)
				.checkAndValidateProcessable(given -> {
					// Grants the smaller of the requested ticks and the ticks the battery can pay
					// for. For example, a request of 1 with 10 affordable ticks gives 1, and an
					// empty battery gives 0.
					if (this.validator.canProcess()) {
						return MathUtil.clamp(this.getMaxTicksFromEnergy(), 0, given);
					} else return 0;
				})
				.canCompleteProcess(() -> this.validator.canProcess())
				.onProcessTick(given -> {
					// Each granted step drains the energy for the ticks actually granted.
					battery.outputPotential(this.getEnergyCost(given), false);
					this.m_6596_();
				})
				.onComplete(() -> {
					// The bandwidth attribute, defaulting to 1, is the upper bound for the random
					// stack size.
					int maxStackSize = MModifiers.BANDWIDTH_ATTRIBUTE.getModifiedValue(modifierHandler, 1);

					Drop d = getDropList().getRandom(rand);

					ItemStack stack = d.getItem().m_41777_();
					int stackSize = MathUtil.getRandomRange(rand, 1, maxStackSize);
					// The stack never exceeds 64; a bandwidth of 100 still yields at most 64
					// items.
					stack.m_41764_(Math.min(stackSize, 64));
					ItemContainerUtil.putStackInInventoryAllSlots(outputSlots, stack);
				})
				.maxTickRate(() -> 1)
				.processDuration(this::getProcessDuration)
		);
	}

	@Override
	public void load(CompoundTag nbt, SaveDataType type) {
		super.load(nbt, type);
	}

	@Override
	public CompoundTag save(CompoundTag nbt, SaveDataType type) {
		super.save(nbt, type);
		return nbt;
	}

	/**
	 * Counts how many whole ticks the battery can pay for at the current cost.
	 */
	private int getMaxTicksFromEnergy() {
		// The cost of one tick, doubled as getEnergyCost doubles it.
		long energy = this.getEnergyCost(1);
		// Integer division rounds down, so a partly covered tick is not counted: 1,050 stored at
		// 100 per tick allows 10 ticks. A tier that costs nothing is not limited by the battery.
		return energy == 0 ? Integer.MAX_VALUE : (int) (battery.getStored() / energy);
	}

	/**
	 * The cost is 0 when the validator refuses processing. Otherwise it is the tier's per-tick
	 * potential, adjusted by the energy multiplier modifier, times the number of ticks, doubled
	 * when the process is shorter than the tier's minimum duration. For example, 100 per tick over
	 * 3 ticks with a 40-tick duration against a minimum of 400 costs 600.
	 */
	private long getEnergyCost(int ticks) {
		if (!validator.canProcess()) return 0;
		float multiplier = getProcessDuration() < getMinDuration() ? 2 : 1;
		long energy = MModifiers.ENERGY_MULTIPLIER_ATTRIBUTE.getModifiedValue(modifierHandler, getProgramTierSettings().getTickEnergyPotential());
		// The energy is widened to double before multiplying so that large long values are not
		// forced through float arithmetic by the float multiplier.
		return (long) ((double) energy * ticks * multiplier);
	}

	protected int getProcessDuration() {
		// A fixed 40-tick duration, which subclasses can override.
		return 40;
	}

	protected final int getMaxDuration() {
		// Falls back to 400 when there is no program. Otherwise it uses the settings for the
		// current structure tier.
		return this.getProgramTierSettings() == null ? 400 : this.getProgramTierSettings().getMaxDuration();
	}

	protected final int getMinDuration() {
		return this.getProgramTierSettings() == null ? 400 : this.getProgramTierSettings().getMinDuration();
	}

	@Nullable
	private VoidMinerProgram.MinerSettings getProgramTierSettings() {
		// Settings are looked up per structure tier and are null when no program is loaded.
		return this.validator.getProgram() != null ? this.validator.getProgram().getSettings(getStructureTier()) : null;
	}

	@Override
	protected void onFormed() {
		// Modifier positions come from the structure's modifier-component layout, rotated to this
		// block's position and formed orientation. They are set before the validator's setup runs.
		this.modifierHandler.setScannable(this.multiblockHandler.getFormedStructure().getLayoutList(ModifierComponent.MODIFIER_COMPONENT.get()).getAllRotated(this.f_58858_, multiblockHandler.getFormedOrientation()));
		this.validator.setup();
	}

	@Override
	protected void onDeformed() {
		// Deforming clears the scanned modifier positions, notifies the validator and resets the
		// tracker's progress.
		this.modifierHandler.removeScannable();
		this.validator.onDeformed();
		this.tracker.reset();
	}

	@Override
	public StructureList getStructureList() {
		return MVoidMiner.VOID_MINER_STRUCTURE_LIST;
	}

	@Override
	public BlockPos getPosition() {
		return this.f_58858_;
	}

	@Override
	public List<XYZOrientation> filterOrientations(List<XYZOrientation> list) {
		// Keeps only orientations whose forward direction matches the block's facing.
		return XYZOrientation.getAllWith(this.getFacing(), RelativeDirection.FORWARD, list);
	}

	@Override
	public List<XYZOrientation> getValidOrientations() {
		return XYZOrientation.getAllWith(this.getFacing(), RelativeDirection.FORWARD);
	}

	@Override
	public Direction getFacing() {
		return m_58900_().m_61143_(VoidMinerBlock.FACING);
	}

	@Override
	public void onPlayerWillDestroy(Player player) {
		// Before the block is broken, the program stack is spawned as an item entity at the
		// block's position and the slot is emptied.
		ItemStack program = programSlot.m_8020_(0);
		if (program != ItemStack.f_41583_) {
			this.m_58904_().m_7967_(new ItemEntity(this.m_58904_(), this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), program));
			programSlot.m_6836_(0, ItemStack.f_41583_);
		}
	}

	public Color getLensColor() {
		return this.focus.getLensColor();
	}

	public BlockPos getLensHolderPos() {
		return this.validator.getLensHolderPos();
	}

	public BlockPos getBeamEnd() {
		return this.validator.getLaser().getEndPosition();
	}

	public boolean canRender() {
		return validator.canProcess();
	}

	public float getBeamWidthMultiplier() {
		// Defaults to 0 here, unlike the default of 1 used for stack size in the completion hook.
		return modifierHandler == null ? 0 : MModifiers.BANDWIDTH_ATTRIBUTE.getModifiedValue(modifierHandler, 0);
	}

	public float getFrequencyMultiplier() {
		// Reads the raw final value, returns 0 when none is set, and casts it to float.
		Object value = modifierHandler.getFinalValue(MModifiers.FREQUENCY_ATTRIBUTE.getID());
		return value != null ? (float) value : 0;
	}

	public float getAmplificationMultiplier() {
		// With no modifier handler or no modifier, the amplification, and so the focus weight, is
		// 1.
		return modifierHandler == null ? 1 : MModifiers.AMPLIFICATION_ATTRIBUTE.getModifiedValue(modifierHandler, 1f);
	}

	public ItemContainer getProgramInventory() {
		return this.programSlot;
	}

	public long getPotentialCapacity() {
		return this.battery.getCapacity();
	}

	public long getPotentialStored() {
		return this.battery.getStored();
	}

	public float getEnergyScale() {
		return this.battery.getScaled();
	}

	public float getProgressScale() {
		return tracker.getProgressScale();
	}

	public long getPotentialTickCost() {
		// This is the cost of one tick, including the doubling that applies to short processes.
		return this.getEnergyCost(1);
	}

	public int getDuration() {
		return tracker.getCurrentDuration();
	}

	public boolean canProcess() {
		return this.validator.canProcess();
	}

	public boolean hasProgram() {
		return this.validator.getProgram() != null;
	}


	@Override
	public long inputPotential(Direction direction, long amount, boolean simulate) {
		// The battery decides how much it accepts, and sync runs after every call, including
		// simulated ones.
		long accepted = this.battery.inputPotential(amount, simulate);
		this.sync();
		return accepted;
	}

	@Override
	public long getMaxPotentialInput(Direction direction) {
		return this.battery.getMaxInputPotential();
	}

	@Override
	public int[] getOutputSlots() {
		return outputSlotsArray;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		// Extraction only reaches the output container, whose valid slots are 0 to 3.
		return outputSlots.extractItemStack(slot, amount, simulate);
	}
}
