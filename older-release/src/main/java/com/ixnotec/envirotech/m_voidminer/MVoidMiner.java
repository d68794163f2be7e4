/*
 * Registers the void miner module's content and builds its multiblock layouts. registerAssets
 * creates two datapack registries with their reload listeners, one shared container type, and
 * eight controller blocks with matching tile types, one per TierInfo tier, and loads each block's
 * colors from its own "ccus" sub-config. registerAssetsClient then binds a screen factory, one
 * renderer to all eight tile types and a GUI overlay texture, so it depends on the static fields
 * that registerAssets filled. finalInit assembles eight Structure layouts from component constants
 * of the frame, IO, panel, laser and multiblock modules into VOID_MINER_MAP, which
 * getStructureList hands out. Every result lives in a public volatile static field shared with the
 * rest of the mod.
 */
package com.ixnotec.envirotech.m_voidminer;

import com.ixnotec.envirocore.EnviroCore;
import com.ixnotec.envirocore.core.TierInfo;
import com.ixnotec.envirocore.m_comp.m_frame.CFramesModule;
import com.ixnotec.envirocore.m_comp.m_io.CIOModule;
import com.ixnotec.envirocore.m_comp.m_laser.CLaserModule;
import com.ixnotec.envirocore.m_comp.m_modifier.CModifiersModule;
import com.ixnotec.envirocore.m_comp.m_panel.CPanelModule;
import com.ixnotec.envirotech.m_voidminer.block.VoidMinerCCUBlock;
import com.ixnotec.envirotech.m_voidminer.datapack.program.VoidMinerProgramDeserializer;
import com.ixnotec.envirotech.m_voidminer.datapack.program.VoidMinerProgramRegistry;
import com.ixnotec.envirotech.m_voidminer.datapack.voidregistry.VoidMinerDataDeserializer;
import com.ixnotec.envirotech.m_voidminer.datapack.voidregistry.VoidMinerDataRegistry;
import com.ixnotec.envirotech.m_voidminer.render.TileVoidMinerRenderer;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU1;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU2;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU3;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU4;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU5;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU6;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU7;
import com.ixnotec.envirotech.m_voidminer.tile.VMCCU8;
import com.ixnotec.envirotech.m_voidminer.ui.VoidMinerContainer;
import com.ixnotec.envirotech.m_voidminer.ui.VoidMinerGUI;
import com.ixnotec.vlib.core.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlib.core.ui.theme.client.AssetID;
import com.ixnotec.vlib.core.ui.theme.client.ThemeRegistryClient;
import com.ixnotec.vlib.core.ui.theme.common.ThemeRegistry;
import com.ixnotec.vlib.core.util.color.Color4;
import com.ixnotec.vlib.core.util.math.XYZOrientation;
import com.ixnotec.vlib.core.util.wrapped.VLContainerType;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.core.util.wrapped.VLRegistry;
import com.ixnotec.vlib.core.util.wrapped.VLRegistryClient;
import com.ixnotec.vlib.core.util.wrapped.VLTileType;
import com.ixnotec.vlib.module.base.VLModule;
import com.ixnotec.vlib.module.config.IConfig;
import com.ixnotec.vlib.module.interfaces.IFinalInitializer;
import com.ixnotec.vlib.module.interfaces.IRegisterAssets;
import com.ixnotec.vlib.module.interfaces.IRegisterAssetsClient;
import com.ixnotec.vlib.multiblock.MMultiblock;
import com.ixnotec.vlib.multiblock.Structure;
import com.ixnotec.vlib.multiblock.StructureMap;
import com.ixnotec.vlib.multiblock.component.Component;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * The three interfaces give the module the registerAssets, registerAssetsClient and finalInit
 * hooks that do all of its work.
 */
public class MVoidMiner extends VLModule implements IRegisterAssets, IRegisterAssetsClient, IFinalInitializer {

	// Datapack Deserializer
	private volatile static VoidMinerProgramDeserializer PROGRAM_DESERIALIZER;
	/**
	 * Created in registerAssets and handed to PROGRAM_DESERIALIZER, so the listener and outside
	 * readers share one object. It stays null until registerAssets has run.
	 */
	public volatile static VoidMinerProgramRegistry PROGRAM_REGISTRY;
	/**
	 * Reload listener for drop data, built around DROP_REGISTRY. It is private because only
	 * registerAssets touches it.
	 */
	private volatile static VoidMinerDataDeserializer DROP_DESERIALIZER;
	/**
	 * The same object passed into DROP_DESERIALIZER, so readers see whatever that listener stores
	 * into it.
	 */
	public volatile static VoidMinerDataRegistry DROP_REGISTRY;

	/**
	 * Assigned inside the registerContainerType call and paired with VoidMinerGUI in
	 * registerAssetsClient.
	 */
	public volatile static ContainerType<VoidMinerContainer> VOID_MINER_CONTAINER_TYPE;

	/**
	 * Each tier has one pair of fields: the controller block and the tile type whose VMCCU class
	 * and ID are tied to that block. The fields are volatile, so values written during
	 * registration are visible to other threads that read them later.
	 */
	public volatile static VoidMinerCCUBlock LITHERITE_VOID_MINER_CCU;
	/**
	 * Bound to TileVoidMinerRenderer on the client, like the other seven tile types.
	 */
	public volatile static TileEntityType<VMCCU1> LITHERITE_VOID_MINER_CCU_TYPE;

	public volatile static VoidMinerCCUBlock ERODIUM_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU2> ERODIUM_VOID_MINER_CCU_TYPE;

	public volatile static VoidMinerCCUBlock KYRONITE_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU3> KYRONITE_VOID_MINER_CCU_TYPE;

	/**
	 * The tiers keep the same order as their VMCCU classes, so PLADIUM pairs with VMCCU4.
	 */
	public volatile static VoidMinerCCUBlock PLADIUM_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU4> PLADIUM_VOID_MINER_CCU_TYPE;

	public volatile static VoidMinerCCUBlock IONITE_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU5> IONITE_VOID_MINER_CCU_TYPE;

	public volatile static VoidMinerCCUBlock AETHIUM_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU6> AETHIUM_VOID_MINER_CCU_TYPE;

	public volatile static VoidMinerCCUBlock NANORITE_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU7> NANORITE_VOID_MINER_CCU_TYPE;

	/**
	 * Last of the eight tiers, and the only block passed to EnviroCore.CCUS at the end of
	 * registerAssets.
	 */
	public volatile static VoidMinerCCUBlock XEROTHIUM_VOID_MINER_CCU;
	public volatile static TileEntityType<VMCCU8> XEROTHIUM_VOID_MINER_CCU_TYPE;

	/**
	 * The module registers under the name "void_miner". Nothing else is set up until the framework
	 * calls the hooks.
	 */
	public MVoidMiner() {
		super("void_miner");
	}

	/**
	 * Left empty; all setup happens in the registration and final-init hooks.
	 */
	@Override
	public void setupModule() {

	}

	/**
	 * Builds the content shared by client and server. Order matters inside: each tile type line
	 * reads the block field assigned on the line before it, and registerAssetsClient later needs
	 * the container type and all eight tile types set here.
	 */
	@Override
	public void registerAssets(IConfig iConfig, VLRegistry reg) {

		// The registry is created first, then the deserializer around it, then the listener is
		// registered, so the listener never has a null target.
		DROP_REGISTRY = new VoidMinerDataRegistry();
		DROP_DESERIALIZER = new VoidMinerDataDeserializer(DROP_REGISTRY);
		reg.registerReloadListener(DROP_DESERIALIZER);

		// The same three steps for program definitions, independent of the drop pair above.
		PROGRAM_REGISTRY = new VoidMinerProgramRegistry();
		PROGRAM_DESERIALIZER = new VoidMinerProgramDeserializer(PROGRAM_REGISTRY);
		reg.registerReloadListener(PROGRAM_DESERIALIZER);

		// Per-tier colors come from children of this section, one per tier, keyed by the tier's
		// lower-case name such as "litherite".
		IConfig ccus = iConfig.getSubConfig("ccus");

		// The assignment sits inside the argument, so the static field and the registered object
		// are the same instance.
		reg.registerContainerType(
				VOID_MINER_CONTAINER_TYPE = VLContainerType.create(VoidMinerContainer::new, VLID.from("envirotech:void_miner"))
		);

		// the base blue is default
		Color4 coreColor = new Color4(120, 232, 255);

		// Each tier runs four steps: fetch its sub-config, register a VoidMinerCCUBlock that holds
		// the TierInfo and VMCCU class, register a tile type whose ID comes from that block, then
		// load colors. A new tier needs all four lines plus matching fields and a renderer
		// binding.
		IConfig ccu1 = ccus.getSubConfig("litherite");
		reg.registerBlock(LITHERITE_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.LITHERITE, VMCCU1.class));
		// VLID.from takes the block assigned on the previous line, so the tile type's ID follows
		// the block's. Moving this line above the block line would pass the still-null field.
		reg.registerTileType(LITHERITE_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU1::new, VLID.from(LITHERITE_VOID_MINER_CCU), LITHERITE_VOID_MINER_CCU));
		// Colors are loaded after registration. The arguments are the tier's sub-config, the
		// tier's structure color and the shared coreColor.
		LITHERITE_VOID_MINER_CCU.loadColors(ccu1, TierInfo.LITHERITE.getStructureColor(), coreColor);

		IConfig ccu2 = ccus.getSubConfig("erodium");
		// Tier two follows the same four steps with TierInfo.ERODIUM and VMCCU2.
		reg.registerBlock(ERODIUM_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.ERODIUM, VMCCU2.class));
		reg.registerTileType(ERODIUM_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU2::new, VLID.from(ERODIUM_VOID_MINER_CCU), ERODIUM_VOID_MINER_CCU));
		ERODIUM_VOID_MINER_CCU.loadColors(ccu2, TierInfo.ERODIUM.getStructureColor(), coreColor);

		IConfig ccu3 = ccus.getSubConfig("kyronite");
		reg.registerBlock(KYRONITE_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.KYRONITE, VMCCU3.class));
		reg.registerTileType(KYRONITE_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU3::new, VLID.from(KYRONITE_VOID_MINER_CCU), KYRONITE_VOID_MINER_CCU));
		KYRONITE_VOID_MINER_CCU.loadColors(ccu3, TierInfo.KYRONITE.getStructureColor(), coreColor);

		IConfig ccu4 = ccus.getSubConfig("pladium");
		reg.registerBlock(PLADIUM_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.PLADIUM, VMCCU4.class));
		reg.registerTileType(PLADIUM_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU4::new, VLID.from(PLADIUM_VOID_MINER_CCU), PLADIUM_VOID_MINER_CCU));
		PLADIUM_VOID_MINER_CCU.loadColors(ccu4, TierInfo.PLADIUM.getStructureColor(), coreColor);

		IConfig ccu5 = ccus.getSubConfig("ionite");
		// Tier five uses TierInfo.IONITE with VMCCU5; the tier, class, field and config key must
		// all agree on each line.
		reg.registerBlock(IONITE_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.IONITE, VMCCU5.class));
		reg.registerTileType(IONITE_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU5::new, VLID.from(IONITE_VOID_MINER_CCU), IONITE_VOID_MINER_CCU));
		IONITE_VOID_MINER_CCU.loadColors(ccu5, TierInfo.IONITE.getStructureColor(), coreColor);

		IConfig ccu6 = ccus.getSubConfig("aethium");
		reg.registerBlock(AETHIUM_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.AETHIUM, VMCCU6.class));
		reg.registerTileType(AETHIUM_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU6::new, VLID.from(AETHIUM_VOID_MINER_CCU), AETHIUM_VOID_MINER_CCU));
		AETHIUM_VOID_MINER_CCU.loadColors(ccu6, TierInfo.AETHIUM.getStructureColor(), coreColor);

		IConfig ccu7 = ccus.getSubConfig("nanorite");
		reg.registerBlock(NANORITE_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.NANORITE, VMCCU7.class));
		reg.registerTileType(NANORITE_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU7::new, VLID.from(NANORITE_VOID_MINER_CCU), NANORITE_VOID_MINER_CCU));
		NANORITE_VOID_MINER_CCU.loadColors(ccu7, TierInfo.NANORITE.getStructureColor(), coreColor);

		IConfig ccu8 = ccus.getSubConfig("xerothium");
		reg.registerBlock(XEROTHIUM_VOID_MINER_CCU = new VoidMinerCCUBlock(TierInfo.XEROTHIUM, VMCCU8.class));
		reg.registerTileType(XEROTHIUM_VOID_MINER_CCU_TYPE = VLTileType.create(VMCCU8::new, VLID.from(XEROTHIUM_VOID_MINER_CCU), XEROTHIUM_VOID_MINER_CCU));
		// The shared coreColor is passed to all eight tiers; only the structure color differs
		// between tiers.
		XEROTHIUM_VOID_MINER_CCU.loadColors(ccu8, TierInfo.XEROTHIUM.getStructureColor(), coreColor);

		// Only the xerothium block is added to EnviroCore.CCUS here; the other seven are
		// registered but not added.
		EnviroCore.CCUS.addItem(XEROTHIUM_VOID_MINER_CCU);
	}

	/**
	 * Source image for the GUI overlay; registerAssetsClient is the only code here that reads it.
	 */
	public final static VLID VOID_MINER_TEXTURE = new VLID("envirotech:textures/gui/themes/default/void_miner.png");
	/**
	 * The key under which registerAssetsClient stores the overlay texture for
	 * ThemeRegistry.DEFAULT.
	 */
	public final static AssetID VOID_MINER_OVERLAY = new AssetID(AssetID.AssetType.TEXTURE, "envirocore", "void_miner_overlay");

	/**
	 * Layouts for tiers 1 to 8, assigned inline while finalInit builds VOID_MINER_MAP. They stay
	 * null until finalInit has run.
	 */
	public volatile static Structure TIER_1;
	public volatile static Structure TIER_2;
	public volatile static Structure TIER_3;
	public volatile static Structure TIER_4;
	public volatile static Structure TIER_5;
	public volatile static Structure TIER_6;
	public volatile static Structure TIER_7;
	public volatile static Structure TIER_8;

	// Tier Info
	public volatile static StructureMap VOID_MINER_MAP;

	/**
	 * Client-only hook. It reads VOID_MINER_CONTAINER_TYPE and the eight tile type fields, so
	 * registerAssets must have run first.
	 */
	@Override
	public void registerAssetsClient(IConfig iConfig, VLRegistryClient reg) {
		// Pairs the menu type with VoidMinerGUI's constructor, so a VoidMinerContainer opens with
		// that screen.
		reg.registerScreenFactory(VOID_MINER_CONTAINER_TYPE, VoidMinerGUI::new);

		// Each tier's tile type needs its own binding to the same renderer; a new tier needs a
		// line here as well.
		ClientRegistry.bindTileEntityRenderer(LITHERITE_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ERODIUM_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(KYRONITE_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(PLADIUM_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(IONITE_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(AETHIUM_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(NANORITE_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(XEROTHIUM_VOID_MINER_CCU_TYPE, TileVoidMinerRenderer::new);

		// Texture registration goes through this one shared client instance.
		ThemeRegistryClient trc = ThemeRegistryClient.getInstance();
		// Takes the region given by 0, 0, 176, 168 from VOID_MINER_TEXTURE and stores it under
		// VOID_MINER_OVERLAY for the default theme.
		trc.registerTexture(ThemeRegistry.DEFAULT, VOID_MINER_OVERLAY, GuiTexture.create(VOID_MINER_TEXTURE, 0, 0, 176, 168));
	}

	/**
	 * Returns the map built in finalInit. It returns null if called before finalInit.
	 */
	public static StructureMap getStructureList() {
		return VOID_MINER_MAP;
	}

	/**
	 * Reads component constants from the frame, IO, panel, laser and multiblock modules, so those
	 * fields must already be set when this hook is called. It writes VOID_MINER_MAP and the eight
	 * TIER fields.
	 */
	@Override
	public void finalInit(IConfig iConfig) {

		// The frame component changes with the tier. The largest coordinate used by frames or IO
		// frames also grows with the tier: 3 for tiers 1 and 2, 4 for tier 3, 5 for tiers 4 and 5,
		// 6 for tiers 6 and 7, and 7 for tier 8.
		Component SFT1 = CFramesModule.COMPONENT_FRAME_TIER_1;
		Component SFT2 = CFramesModule.COMPONENT_FRAME_TIER_2;
		Component SFT3 = CFramesModule.COMPONENT_FRAME_TIER_3;
		Component SFT4 = CFramesModule.COMPONENT_FRAME_TIER_4;
		Component SFT5 = CFramesModule.COMPONENT_FRAME_TIER_5;
		Component SFT6 = CFramesModule.COMPONENT_FRAME_TIER_6;
		Component SFT7 = CFramesModule.COMPONENT_FRAME_TIER_7;
		Component SFT8 = CFramesModule.COMPONENT_FRAME_TIER_8;
		// The IO frame also changes with the tier. Tiers 1 to 4 place it on their top layer, for
		// example tier 2 at (3, 0, 4). Tiers 5 to 8 place it on the LENS layer, for example tier 8
		// at (7, 0, 7).
		Component IOT1 = CIOModule.COMPONENT_IO_FRAME_TIER_1;
		Component IOT2 = CIOModule.COMPONENT_IO_FRAME_TIER_2;
		Component IOT3 = CIOModule.COMPONENT_IO_FRAME_TIER_3;
		Component IOT4 = CIOModule.COMPONENT_IO_FRAME_TIER_4;
		Component IOT5 = CIOModule.COMPONENT_IO_FRAME_TIER_5;
		Component IOT6 = CIOModule.COMPONENT_IO_FRAME_TIER_6;
		Component IOT7 = CIOModule.COMPONENT_IO_FRAME_TIER_7;
		Component IOT8 = CIOModule.COMPONENT_IO_FRAME_TIER_8;
		// Panels, modifiers, lens holder and core are the same four components in every tier; only
		// the frame and IO frame differ.
		Component SPAN = CPanelModule.COMPONENT_PANEL;
		// Tier 1 is the only tier that places MDFR and some SPAN with addComponent at explicit
		// signed positions, such as (-1, -1, 3) and (1, -1, 3). Every other placement uses
		// addComponentSymmetricalXY with non-negative x and y.
		Component MDFR = MMultiblock.MODIFIER_COMPONENT;
		// In every tier the LENS sits at x 0, y 0 one layer below the highest z used, and that
		// highest layer also holds a CORE. Tier 1 has LENS at z 2 and its last layer at z 3; tier
		// 8 has LENS at z 7 and its last layer at z 8.
		Component LENS = CLaserModule.FORWARD_LASER_HOLDER_COMPONENT;
		// CORE fills x 0, y 0 on every layer from z 1 up to just below the LENS, plus the top
		// layer above it. Tier 8, for example, places CORE at z 1 through 6 and at z 8.
		Component CORE = CLaserModule.FORWARD_LASER_CORE_COMPONENT;

		// The map keys each built Structure by its tier number from 1 to 8, and each builder also
		// stores its result in the matching TIER field. Every tier accepts all orientations from
		// XYZOrientation.getAll(), and its builder calls run in non-decreasing z. Each tier ends
		// with addCreativeState calls that pair each component with the func_176223_P state of one
		// block. The IO frame always maps to CIOModule.ITEM_OUTPUT and the modifier to
		// CModifiersModule.NULL_MODIFIER, while the frame block follows the tier.
		VOID_MINER_MAP = new StructureMap(new VLID("envirocore", "void_miner")
		).addTier(1, TIER_1 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(SFT1, 0, 1, 1)
				.addComponentSymmetricalXY(CORE, 0, 0, 1)

				.addComponentSymmetricalXY(SFT1, 0, 2, 2)
				.addComponentSymmetricalXY(LENS, 0, 0, 2)

				.addComponentSymmetricalXY(IOT1, 0, 3, 3)
				.addComponentSymmetricalXY(SFT1, 1, 3, 3)
				.addComponentSymmetricalXY(SFT1, 2, 2, 3)

				.addComponentSymmetricalXY(SPAN, 0, 1, 3)
				.addComponentSymmetricalXY(SPAN, 0, 2, 3)
				.addComponentSymmetricalXY(SPAN, 1, 2, 3)

				.addComponent(MDFR, -1, -1, 3)
				.addComponent(MDFR, 1, -1, 3)

				.addComponent(SPAN, 1, 1, 3)
				.addComponent(SPAN, -1, 1, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)

				.addCreativeState(SFT1, CFramesModule.TIER_1_FRAME.func_176223_P())
				.addCreativeState(IOT1, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(2, TIER_2 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT2, 1, 0, 1)
				.addComponentSymmetricalXY(SFT2, 2, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT2, 3, 0, 2)

				.addComponentSymmetricalXY(LENS, 0, 0, 3)
				.addComponentSymmetricalXY(SFT2, 3, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(IOT2, 3, 0, 4)
				.addComponentSymmetricalXY(SFT2, 3, 1, 4)
				.addComponentSymmetricalXY(SFT2, 2, 2, 4)

				.addComponentSymmetricalXY(SPAN, 1, 0, 4)
				.addComponentSymmetricalXY(SPAN, 1, 1, 4)
				.addComponentSymmetricalXY(SPAN, 2, 1, 4)
				.addComponentSymmetricalXY(MDFR, 2, 0, 4)

				.addCreativeState(SFT2, CFramesModule.TIER_2_FRAME.func_176223_P())
				.addCreativeState(IOT2, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(3, TIER_3 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT3, 1, 0, 1)
				.addComponentSymmetricalXY(SFT3, 2, 0, 1)
				.addComponentSymmetricalXY(SFT3, 3, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT3, 4, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT3, 4, 0, 3)

				.addComponentSymmetricalXY(LENS, 0, 0, 4)
				.addComponentSymmetricalXY(SFT3, 4, 0, 4)

				.addComponentSymmetricalXY(CORE, 0, 0, 5)
				.addComponentSymmetricalXY(SPAN, 1, 0, 5)
				.addComponentSymmetricalXY(SPAN, 2, 0, 5)
				.addComponentSymmetricalXY(SPAN, 3, 0, 5)
				.addComponentSymmetricalXY(SPAN, 1, 1, 5)
				.addComponentSymmetricalXY(SPAN, 2, 1, 5)
				.addComponentSymmetricalXY(SPAN, 2, 2, 5)
				.addComponentSymmetricalXY(SPAN, 3, 2, 5)

				.addComponentSymmetricalXY(SFT3, 3, 3, 5)
				.addComponentSymmetricalXY(IOT3, 4, 0, 5)
				.addComponentSymmetricalXY(SFT3, 4, 1, 5)
				.addComponentSymmetricalXY(SFT3, 4, 2, 5)
				.addComponentSymmetricalXY(MDFR, 3, 1, 5)

				.addCreativeState(SFT3, CFramesModule.TIER_3_FRAME.func_176223_P())
				.addCreativeState(IOT3, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(4, TIER_4 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT4, 1, 0, 1)
				.addComponentSymmetricalXY(SFT4, 2, 0, 1)
				.addComponentSymmetricalXY(SFT4, 3, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT4, 4, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT4, 5, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(SFT4, 5, 0, 4)

				.addComponentSymmetricalXY(LENS, 0, 0, 5)
				.addComponentSymmetricalXY(SFT4, 5, 0, 5)

				.addComponentSymmetricalXY(CORE, 0, 0, 6)
				.addComponentSymmetricalXY(IOT4, 5, 0, 6)
				.addComponentSymmetricalXY(SFT4, 5, 1, 6)
				.addComponentSymmetricalXY(SFT4, 5, 2, 6)
				.addComponentSymmetricalXY(SFT4, 4, 3, 6)


				.addComponentSymmetricalXY(SPAN, 1, 0, 6)
				.addComponentSymmetricalXY(SPAN, 2, 0, 6)
				.addComponentSymmetricalXY(SPAN, 3, 0, 6)
				.addComponentSymmetricalXY(SPAN, 1, 1, 6)
				.addComponentSymmetricalXY(SPAN, 2, 1, 6)
				.addComponentSymmetricalXY(SPAN, 3, 1, 6)

				.addComponentSymmetricalXY(SPAN, 2, 2, 6)
				.addComponentSymmetricalXY(SPAN, 3, 2, 6)
				.addComponentSymmetricalXY(SPAN, 4, 2, 6)
				.addComponentSymmetricalXY(SPAN, 3, 3, 6)

				.addComponentSymmetricalXY(MDFR, 4, 0, 6)
				.addComponentSymmetricalXY(MDFR, 4, 1, 6)

				.addCreativeState(SFT4, CFramesModule.TIER_4_FRAME.func_176223_P())
				.addCreativeState(IOT4, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(5, TIER_5 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT5, 1, 0, 1)
				.addComponentSymmetricalXY(SFT5, 2, 0, 1)
				.addComponentSymmetricalXY(SFT5, 3, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT5, 4, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT5, 5, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(SFT5, 5, 0, 4)

				.addComponentSymmetricalXY(CORE, 0, 0, 5)
				.addComponentSymmetricalXY(SFT5, 5, 0, 5)

				.addComponentSymmetricalXY(LENS, 0, 0, 6)
				.addComponentSymmetricalXY(IOT5, 5, 0, 6)
				.addComponentSymmetricalXY(SFT5, 5, 1, 6)
				.addComponentSymmetricalXY(SFT5, 5, 2, 6)
				.addComponentSymmetricalXY(SFT5, 4, 3, 6)

				.addComponentSymmetricalXY(CORE, 0, 0, 7)
				.addComponentSymmetricalXY(SFT5, 1, 0, 7)
				.addComponentSymmetricalXY(SFT5, 2, 0, 7)
				.addComponentSymmetricalXY(SFT5, 3, 0, 7)
				.addComponentSymmetricalXY(SFT5, 4, 0, 7)
				.addComponentSymmetricalXY(SPAN, 1, 1, 7)

				.addComponentSymmetricalXY(SPAN, 1, 4, 7)
				.addComponentSymmetricalXY(SPAN, 2, 2, 7)
				.addComponentSymmetricalXY(SPAN, 2, 3, 7)
				.addComponentSymmetricalXY(SPAN, 2, 4, 7)
				.addComponentSymmetricalXY(SPAN, 3, 3, 7)

				.addComponentSymmetricalXY(MDFR, 1, 2, 7)
				.addComponentSymmetricalXY(MDFR, 1, 3, 7)


				.addCreativeState(SFT5, CFramesModule.TIER_5_FRAME.func_176223_P())
				.addCreativeState(IOT5, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(6, TIER_6 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT6, 1, 0, 1)
				.addComponentSymmetricalXY(SFT6, 2, 0, 1)
				.addComponentSymmetricalXY(SFT6, 3, 0, 1)
				.addComponentSymmetricalXY(SFT6, 4, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT6, 5, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT6, 6, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(SFT6, 6, 0, 4)

				.addComponentSymmetricalXY(CORE, 0, 0, 5)
				.addComponentSymmetricalXY(SFT6, 6, 0, 5)

				.addComponentSymmetricalXY(LENS, 0, 0, 6)
				.addComponentSymmetricalXY(IOT6, 6, 0, 6)
				.addComponentSymmetricalXY(SFT6, 6, 1, 6)
				.addComponentSymmetricalXY(SFT6, 6, 2, 6)
				.addComponentSymmetricalXY(SFT6, 5, 3, 6)
				.addComponentSymmetricalXY(SFT6, 5, 4, 6)

				.addComponentSymmetricalXY(CORE, 0, 0, 7)
				.addComponentSymmetricalXY(SFT6, 1, 0, 7)
				.addComponentSymmetricalXY(SFT6, 1, 1, 7)
				.addComponentSymmetricalXY(SFT6, 2, 0, 7)
				.addComponentSymmetricalXY(SFT6, 3, 0, 7)
				.addComponentSymmetricalXY(SFT6, 4, 0, 7)
				.addComponentSymmetricalXY(SFT6, 5, 0, 7)
				.addComponentSymmetricalXY(SPAN, 1, 4, 7)

				.addComponentSymmetricalXY(SPAN, 1, 5, 7)
				.addComponentSymmetricalXY(SPAN, 2, 3, 7)
				.addComponentSymmetricalXY(SPAN, 2, 4, 7)
				.addComponentSymmetricalXY(SPAN, 2, 5, 7)
				.addComponentSymmetricalXY(SPAN, 3, 3, 7)
				.addComponentSymmetricalXY(SPAN, 3, 4, 7)
				.addComponentSymmetricalXY(SPAN, 4, 4, 7)

				.addComponentSymmetricalXY(MDFR, 1, 2, 7)
				.addComponentSymmetricalXY(MDFR, 1, 3, 7)
				.addComponentSymmetricalXY(MDFR, 2, 2, 7)

				.addCreativeState(SFT6, CFramesModule.TIER_6_FRAME.func_176223_P())
				.addCreativeState(IOT6, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(7, TIER_7 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT7, 1, 0, 1)
				.addComponentSymmetricalXY(SFT7, 2, 0, 1)
				.addComponentSymmetricalXY(SFT7, 3, 0, 1)
				.addComponentSymmetricalXY(SFT7, 4, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT7, 5, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT7, 6, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(SFT7, 6, 0, 4)

				.addComponentSymmetricalXY(CORE, 0, 0, 5)
				.addComponentSymmetricalXY(SFT7, 6, 0, 5)

				.addComponentSymmetricalXY(CORE, 0, 0, 6)
				.addComponentSymmetricalXY(SFT7, 6, 0, 6)

				.addComponentSymmetricalXY(LENS, 0, 0, 7)
				.addComponentSymmetricalXY(IOT7, 6, 0, 7)
				.addComponentSymmetricalXY(SFT7, 6, 1, 7)
				.addComponentSymmetricalXY(SFT7, 6, 2, 7)
				.addComponentSymmetricalXY(SFT7, 5, 3, 7)
				.addComponentSymmetricalXY(SFT7, 5, 4, 7)

				.addComponentSymmetricalXY(CORE, 0, 0, 8)
				.addComponentSymmetricalXY(SFT7, 1, 0, 8)
				.addComponentSymmetricalXY(SFT7, 1, 1, 8)
				.addComponentSymmetricalXY(SFT7, 2, 0, 8)
				.addComponentSymmetricalXY(SFT7, 3, 0, 8)
				.addComponentSymmetricalXY(SFT7, 4, 0, 8)
				.addComponentSymmetricalXY(SFT7, 5, 0, 8)
				.addComponentSymmetricalXY(SPAN, 4, 1, 8)

				.addComponentSymmetricalXY(SPAN, 5, 1, 8)
				.addComponentSymmetricalXY(SPAN, 3, 2, 8)
				.addComponentSymmetricalXY(SPAN, 4, 2, 8)
				.addComponentSymmetricalXY(SPAN, 5, 2, 8)
				.addComponentSymmetricalXY(SPAN, 3, 3, 8)
				.addComponentSymmetricalXY(SPAN, 4, 3, 8)
				.addComponentSymmetricalXY(SPAN, 4, 4, 8)

				.addComponentSymmetricalXY(MDFR, 1, 2, 8)
				.addComponentSymmetricalXY(MDFR, 1, 3, 8)
				.addComponentSymmetricalXY(MDFR, 2, 2, 8)

				.addCreativeState(SFT7, CFramesModule.TIER_7_FRAME.func_176223_P())
				.addCreativeState(IOT7, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		).addTier(8, TIER_8 = Structure.Builder.create()
				.addValidOrientation(XYZOrientation.getAll())
				.addComponentSymmetricalXY(CORE, 0, 0, 1)
				.addComponentSymmetricalXY(SFT8, 1, 0, 1)
				.addComponentSymmetricalXY(SFT8, 2, 0, 1)
				.addComponentSymmetricalXY(SFT8, 3, 0, 1)
				.addComponentSymmetricalXY(SFT8, 4, 0, 1)

				.addComponentSymmetricalXY(CORE, 0, 0, 2)
				.addComponentSymmetricalXY(SFT8, 5, 0, 2)

				.addComponentSymmetricalXY(CORE, 0, 0, 3)
				.addComponentSymmetricalXY(SFT8, 6, 0, 3)

				.addComponentSymmetricalXY(CORE, 0, 0, 4)
				.addComponentSymmetricalXY(SFT8, 7, 0, 4)

				.addComponentSymmetricalXY(CORE, 0, 0, 5)
				.addComponentSymmetricalXY(SFT8, 7, 0, 5)

				.addComponentSymmetricalXY(CORE, 0, 0, 6)
				.addComponentSymmetricalXY(SFT8, 7, 0, 6)

				.addComponentSymmetricalXY(LENS, 0, 0, 7)
				.addComponentSymmetricalXY(IOT8, 7, 0, 7)
				.addComponentSymmetricalXY(SFT8, 7, 1, 7)
				.addComponentSymmetricalXY(SFT8, 7, 2, 7)
				.addComponentSymmetricalXY(SFT8, 6, 3, 7)
				.addComponentSymmetricalXY(SFT8, 6, 4, 7)
				.addComponentSymmetricalXY(SFT8, 5, 5, 7)

				.addComponentSymmetricalXY(CORE, 0, 0, 8)
				.addComponentSymmetricalXY(SFT8, 1, 0, 8)
				.addComponentSymmetricalXY(SFT8, 1, 1, 8)
				.addComponentSymmetricalXY(SFT8, 2, 0, 8)
				.addComponentSymmetricalXY(SFT8, 3, 0, 8)
				.addComponentSymmetricalXY(SFT8, 4, 0, 8)
				.addComponentSymmetricalXY(SFT8, 5, 0, 8)
				.addComponentSymmetricalXY(SFT8, 6, 0, 8)
				.addComponentSymmetricalXY(SPAN, 4, 1, 8)

				.addComponentSymmetricalXY(SPAN, 5, 1, 8)
				.addComponentSymmetricalXY(SPAN, 6, 1, 8)
				.addComponentSymmetricalXY(SPAN, 3, 2, 8)
				.addComponentSymmetricalXY(SPAN, 4, 2, 8)
				.addComponentSymmetricalXY(SPAN, 5, 2, 8)
				.addComponentSymmetricalXY(SPAN, 6, 2, 8)
				.addComponentSymmetricalXY(SPAN, 3, 3, 8)
				.addComponentSymmetricalXY(SPAN, 4, 3, 8)
				.addComponentSymmetricalXY(SPAN, 5, 3, 8)
				.addComponentSymmetricalXY(SPAN, 4, 4, 8)
				.addComponentSymmetricalXY(SPAN, 5, 4, 8)
				.addComponentSymmetricalXY(MDFR, 1, 2, 8)
				.addComponentSymmetricalXY(MDFR, 1, 3, 8)
				.addComponentSymmetricalXY(MDFR, 2, 2, 8)

				.addCreativeState(SFT8, CFramesModule.TIER_8_FRAME.func_176223_P())
				.addCreativeState(IOT8, CIOModule.ITEM_OUTPUT.func_176223_P())
				.addCreativeState(CORE, CLaserModule.LASER_CORE.func_176223_P())
				.addCreativeState(LENS, CLaserModule.LASER_LENS_HOLDER.func_176223_P())
				.addCreativeState(SPAN, CPanelModule.PANEL.func_176223_P())
				.addCreativeState(MDFR, CModifiersModule.NULL_MODIFIER.func_176223_P())
				.build()
		);
	}

}
