/*
 * Sets up the void miner module: one static multiblock structure list with eight tiered layouts,
 * plus the blocks, ticking block entity types, menu, screen, renderers and theme textures that go
 * with it. The structure list is built once, when the class initialises. Each tier's layout pairs
 * a component set with fixed positions and a creative-mode stack, for example FRAMES[n-1] for tier
 * n's frames. setupModule only hands two lambdas to ModModule. The common lambda creates the
 * program and drop registries, wires each one to a reload listener, and fills the static block,
 * entity-type and menu fields. The client lambda reads those same fields to attach block colours,
 * the screen, a renderer per tier and two theme textures, so it depends on the common lambda
 * having run first.
 */
package com.ixnotec.envirotech.m_voidminer;

import com.ixnotec.envirocoremc.EnviroCore;
import com.ixnotec.envirocoremc.m_multiblock.ECMultiblock;
import com.ixnotec.envirocoremc.m_multiblock.m_io.MIOBlocks;
import com.ixnotec.envirotech.EnviroTech;
import com.ixnotec.envirotech.m_voidminer.client.VoidMinerRenderer;
import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerMenu;
import com.ixnotec.envirotech.m_voidminer.client.ui.VoidMinerScreen;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgramDeserializer;
import com.ixnotec.envirotech.m_voidminer.data.program.VoidMinerProgramRegistry;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerDataDeserializer;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.VoidMinerDataRegistry;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlock;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.ModModule;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.multiblock.ComponentLayoutList;
import com.ixnotec.vlibmc.multiblock.StructureList;
import com.ixnotec.vlibmc.multiblock.component.impl.ModifierComponent;
import com.ixnotec.vlibmc.ui.VLMenuType;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;
import com.ixnotec.vlibmc.ui.theme.common.ThemeRegistry;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLTickingBlockEntityType;

import net.minecraft.world.item.ItemStack;

/**
 * Extends ModModule and implements IFinalInit. Everything it sets up is kept in static fields, so
 * nothing depends on which instance of the module does the setup.
 */
public class MVoidMiner extends ModModule implements IFinalInit {

    /**
     * Null until the common asset lambda runs. That lambda builds this object and passes the same
     * reference to the program reload listener, so the field and the listener start out sharing
     * one registry.
     */
    public static VoidMinerProgramRegistry PROGRAM_REGISTRY;
    /**
     * Same pattern as PROGRAM_REGISTRY: null until the common lambda runs, then the same object is
     * handed to the drop data reload listener.
     */
    public static VoidMinerDataRegistry DROP_REGISTRY;

    /**
     * Eight structures, tagged tier 1 to 8 in order, each valid in every XYZOrientation. In each
     * tier, laser cores sit at (0,0,k) for k from 1 to the deepest third coordinate, except one
     * spot one step before the deepest, which the lens holder takes. Tier 1 has cores at 1 and 3
     * with the holder at 2. Tier 8 has cores at 1–6 and 8 with the holder at 7. Tier n takes Tn
     * frames and IO_Tn. Only tier 1 checks modifiers with CHECK_IF_REQUIRED; the others use
     * CHECK_NOT_REQUIRED.
     */
    public static StructureList VOID_MINER_STRUCTURE_LIST = StructureList.create(EnviroTech.id("void_miner"))
                //LITHERITE
                .add(EnviroTech.id("litherite_void_miner"))
                .setPropertyTag(NBTBuilder.create().putInt("tier", 1).build())
                .addValidOrientation(XYZOrientation.getAll())
                .addComponent(ECMultiblock.T1_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                    .addSymmetricalXY(0, 1, 1)
                    .addSymmetricalXY(0, 2, 2)
                    .addSymmetricalXY(1, 3, 3)
                    .addSymmetricalXY(2, 2, 3)
                    .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[0].get()))
                    .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 1, 3)
                        .addSymmetricalXY(0, 2, 3)
                        .addSymmetricalXY(1, 2, 3)
                        .add(1, 1, 3)
                        .add(-1, 1, 3)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 3)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 2)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T1.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 3, 3)
                        .setCreativeBlock(() -> new ItemStack(MIOBlocks.ITEM_I_BLOCK.get()))
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(), ComponentLayoutList.Required.CHECK_IF_REQUIRED)
                        .add(-1, -1, 3)
                        .add( 1, -1, 3)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //ERODIUM
                .add(EnviroTech.id("erodium_void_miner"))
                .setPropertyTag(NBTBuilder.create().putInt("tier", 2).build())
                .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T2_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 2)
                        .addSymmetricalXY(3, 0, 3)
                        .addSymmetricalXY(3, 1, 4)
                        .addSymmetricalXY(2, 2, 4)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[1].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 4)
                        .addSymmetricalXY(1, 1, 4)
                        .addSymmetricalXY(2, 1, 4)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 4)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 3)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T2.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(3, 0, 4)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(2, 0, 4)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //KYRONITE
                .add(EnviroTech.id("kyronite_void_miner"))
                .setPropertyTag(NBTBuilder.create().putInt("tier", 3).build())
                .addValidOrientation(XYZOrientation.getAll())

                .addComponent(ECMultiblock.T3_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                    .addSymmetricalXY(1, 0, 1)
                    .addSymmetricalXY(2, 0, 1)
                    .addSymmetricalXY(3, 0, 1)
                    .addSymmetricalXY(4, 0, 2)
                    .addSymmetricalXY(4, 0, 3)
                    .addSymmetricalXY(4, 0, 4)
                    .addSymmetricalXY(3, 3, 5)
                    .addSymmetricalXY(4, 1, 5)
                    .addSymmetricalXY(4, 2, 5)
                    .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[2].get()))
                    .finished()

                .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                    .addSymmetricalXY(1, 0, 5)
                    .addSymmetricalXY(2, 0, 5)
                    .addSymmetricalXY(3, 0, 5)
                    .addSymmetricalXY(1, 1, 5)
                    .addSymmetricalXY(2, 1, 5)
                    .addSymmetricalXY(2, 2, 5)
                    .addSymmetricalXY(3, 2, 5)
                    .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                    .finished()

                .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                    .addSymmetricalXY(0, 0, 1)
                    .addSymmetricalXY(0, 0, 2)
                    .addSymmetricalXY(0, 0, 3)
                    .addSymmetricalXY(0, 0, 5)
                    .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                    .finished()

                .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                    .addSymmetricalXY(0, 0, 4)
                    .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T3.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(4, 0, 5)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(3, 1, 5)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //PLADIUM
                .add(EnviroTech.id("pladium_void_miner"))
                    .setPropertyTag(NBTBuilder.create().putInt("tier",4).build())
                    .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T4_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 1)
                        .addSymmetricalXY(4, 0, 2)
                        .addSymmetricalXY(5, 0, 3)
                        .addSymmetricalXY(5, 0, 4)
                        .addSymmetricalXY(5, 0, 5)
                        .addSymmetricalXY(5, 1, 6)
                        .addSymmetricalXY(5, 2, 6)
                        .addSymmetricalXY(4, 3, 6)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[3].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 6)
                        .addSymmetricalXY(2, 0, 6)
                        .addSymmetricalXY(3, 0, 6)
                        .addSymmetricalXY(1, 1, 6)
                        .addSymmetricalXY(2, 1, 6)
                        .addSymmetricalXY(3, 1, 6)
                        .addSymmetricalXY(2, 2, 6)
                        .addSymmetricalXY(3, 2, 6)
                        .addSymmetricalXY(4, 2, 6)
                        .addSymmetricalXY(3, 3, 6)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 3)
                        .addSymmetricalXY(0, 0, 4)
                        .addSymmetricalXY(0, 0, 6)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 5)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T4.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(5, 0, 6)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(4, 0, 6)
                        .addSymmetricalXY(4, 1, 6)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //IONITE
                .add(EnviroTech.id("ionite_void_miner"))
                    .setPropertyTag(NBTBuilder.create().putInt("tier",5).build())
                    .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T5_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 1)
                        .addSymmetricalXY(4, 0, 2)
                        .addSymmetricalXY(5, 0, 3)
                        .addSymmetricalXY(5, 0, 4)
                        .addSymmetricalXY(5, 0, 5)
                        .addSymmetricalXY(5, 1, 6)
                        .addSymmetricalXY(5, 2, 6)
                        .addSymmetricalXY(4, 3, 6)
                        .addSymmetricalXY(1, 0, 7)
                        .addSymmetricalXY(2, 0, 7)
                        .addSymmetricalXY(3, 0, 7)
                        .addSymmetricalXY(4, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[4].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 1, 7)
                        .addSymmetricalXY(1, 4, 7)
                        .addSymmetricalXY(2, 2, 7)
                        .addSymmetricalXY(2, 3, 7)
                        .addSymmetricalXY(2, 4, 7)
                        .addSymmetricalXY(3, 3, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 3)
                        .addSymmetricalXY(0, 0, 4)
                        .addSymmetricalXY(0, 0, 5)
                        .addSymmetricalXY(0, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 6)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T5.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(5, 0, 6)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(1, 2, 7)
                        .addSymmetricalXY(1, 3, 7)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //Aethium
                .add(EnviroTech.id("aethium_void_miner"))
                    .setPropertyTag(NBTBuilder.create().putInt("tier",6).build())
                    .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T6_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 1)
                        .addSymmetricalXY(4, 0, 1)
                        .addSymmetricalXY(5, 0, 2)
                        .addSymmetricalXY(6, 0, 3)
                        .addSymmetricalXY(6, 0, 4)
                        .addSymmetricalXY(6, 0, 5)
                        .addSymmetricalXY(6, 1, 6)
                        .addSymmetricalXY(6, 2, 6)
                        .addSymmetricalXY(5, 3, 6)
                        .addSymmetricalXY(5, 4, 6)
                        .addSymmetricalXY(1, 0, 7)
                        .addSymmetricalXY(1, 1, 7)
                        .addSymmetricalXY(2, 0, 7)
                        .addSymmetricalXY(3, 0, 7)
                        .addSymmetricalXY(4, 0, 7)
                        .addSymmetricalXY(5, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[5].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 4, 7)
                        .addSymmetricalXY(1, 5, 7)
                        .addSymmetricalXY(2, 3, 7)
                        .addSymmetricalXY(2, 4, 7)
                        .addSymmetricalXY(2, 5, 7)
                        .addSymmetricalXY(3, 3, 7)
                        .addSymmetricalXY(3, 4, 7)
                        .addSymmetricalXY(4, 4, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 3)
                        .addSymmetricalXY(0, 0, 4)
                        .addSymmetricalXY(0, 0, 5)
                        .addSymmetricalXY(0, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 6)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T6.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(6, 0, 6)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(1, 2, 7)
                        .addSymmetricalXY(1, 3, 7)
                        .addSymmetricalXY(2, 2, 7)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //Nanorite
                .add(EnviroTech.id("nanorite_void_miner"))
                    .setPropertyTag(NBTBuilder.create().putInt("tier",7).build())
                    .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T7_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 1)
                        .addSymmetricalXY(4, 0, 1)
                        .addSymmetricalXY(5, 0, 2)
                        .addSymmetricalXY(6, 0, 3)
                        .addSymmetricalXY(6, 0, 4)
                        .addSymmetricalXY(6, 0, 5)
                        .addSymmetricalXY(6, 0, 6)
                        .addSymmetricalXY(6, 1, 7)
                        .addSymmetricalXY(6, 2, 7)
                        .addSymmetricalXY(5, 3, 7)
                        .addSymmetricalXY(5, 4, 7)
                        .addSymmetricalXY(1, 0, 8)
                        .addSymmetricalXY(1, 1, 8)
                        .addSymmetricalXY(2, 0, 8)
                        .addSymmetricalXY(3, 0, 8)
                        .addSymmetricalXY(4, 0, 8)
                        .addSymmetricalXY(5, 0, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[6].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(4, 1, 8)
                        .addSymmetricalXY(5, 1, 8)
                        .addSymmetricalXY(3, 2, 8)
                        .addSymmetricalXY(4, 2, 8)
                        .addSymmetricalXY(5, 2, 8)
                        .addSymmetricalXY(3, 3, 8)
                        .addSymmetricalXY(4, 3, 8)
                        .addSymmetricalXY(4, 4, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 3)
                        .addSymmetricalXY(0, 0, 4)
                        .addSymmetricalXY(0, 0, 5)
                        .addSymmetricalXY(0, 0, 6)
                        .addSymmetricalXY(0, 0, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T7.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(6, 0, 7)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(1, 2, 8)
                        .addSymmetricalXY(1, 3, 8)
                        .addSymmetricalXY(2, 2, 8)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                //Xerothium
                .add(EnviroTech.id("xerothium_void_miner"))
                    .setPropertyTag(NBTBuilder.create().putInt("tier",8).build())
                    .addValidOrientation(XYZOrientation.getAll())

                    .addComponent(ECMultiblock.T8_OR_ABOVE_FRAMES.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(1, 0, 1)
                        .addSymmetricalXY(2, 0, 1)
                        .addSymmetricalXY(3, 0, 1)
                        .addSymmetricalXY(4, 0, 1)
                        .addSymmetricalXY(5, 0, 2)
                        .addSymmetricalXY(6, 0, 3)
                        .addSymmetricalXY(7, 0, 4)
                        .addSymmetricalXY(7, 0, 5)
                        .addSymmetricalXY(7, 0, 6)
                        .addSymmetricalXY(7, 1, 7)
                        .addSymmetricalXY(7, 2, 7)
                        .addSymmetricalXY(6, 3, 7)
                        .addSymmetricalXY(6, 4, 7)
                        .addSymmetricalXY(5, 5, 7)
                        .addSymmetricalXY(1, 0, 8)
                        .addSymmetricalXY(1, 1, 8)
                        .addSymmetricalXY(2, 0, 8)
                        .addSymmetricalXY(3, 0, 8)
                        .addSymmetricalXY(4, 0, 8)
                        .addSymmetricalXY(5, 0, 8)
                        .addSymmetricalXY(6, 0, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.FRAMES[7].get()))
                        .finished()

                    .addComponent(ECMultiblock.ALL_PANELS.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(4, 1, 8)
                        .addSymmetricalXY(5, 1, 8)
                        .addSymmetricalXY(6, 1, 8)
                        .addSymmetricalXY(3, 2, 8)
                        .addSymmetricalXY(4, 2, 8)
                        .addSymmetricalXY(5, 2, 8)
                        .addSymmetricalXY(6, 2, 8)
                        .addSymmetricalXY(3, 3, 8)
                        .addSymmetricalXY(4, 3, 8)
                        .addSymmetricalXY(5, 3, 8)
                        .addSymmetricalXY(4, 4, 8)
                        .addSymmetricalXY(5, 4, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.CLEAR_PANEL.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_CORE_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 1)
                        .addSymmetricalXY(0, 0, 2)
                        .addSymmetricalXY(0, 0, 3)
                        .addSymmetricalXY(0, 0, 4)
                        .addSymmetricalXY(0, 0, 5)
                        .addSymmetricalXY(0, 0, 6)
                        .addSymmetricalXY(0, 0, 8)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_CORE.get()))
                        .finished()

                    .addComponent(ECMultiblock.FORWARD_LASER_HOLDER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(0, 0, 7)
                        .setCreativeBlock(() -> new ItemStack(ECMultiblock.LASER_LENS_HOLDER.get()))
                        .finished()

                    .addComponent(ECMultiblock.IO_T8.get(), ComponentLayoutList.Required.CHECK_ALL)
                        .addSymmetricalXY(7, 0, 7)
                        .finished()

                    .addComponent(ModifierComponent.MODIFIER_COMPONENT.get(),ComponentLayoutList.Required.CHECK_NOT_REQUIRED)
                        .addSymmetricalXY(1, 2, 8)
                        .addSymmetricalXY(1, 3, 8)
                        .addSymmetricalXY(2, 2, 8)
                        .setCreativeBlock(() -> new ItemStack(RegistryUtil.getItemFromID(EnviroCore.id("null_modifier"))))
                        .finished()
                    .finished()

                // must be last
                .build()
                ;

    /**
     * One block handle per tier, written only inside the common asset lambda. volatile makes each
     * write visible to other threads that read the field afterwards, but every handle is still
     * null before that lambda runs.
     */
    public static volatile BlockRegObject<VoidMinerBlock> LITHERITE_BLOCK;
    /**
     * Each entity type is created from the block handle on the line above it. Block and entity
     * fields therefore come in pairs that must name the same tier: the client lambda attaches a
     * renderer to each entity type, and each block to the tab and to colour handling.
     */
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> LITHERITE_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> ERODIUM_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> ERODIUM_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> KYRONITE_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> KYRONITE_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> PLADIUM_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> PLADIUM_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> IONITE_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> IONITE_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> AETHIUM_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> AETHIUM_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> NANORITE_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> NANORITE_ENTITY;
    public static volatile BlockRegObject<VoidMinerBlock> XEROTHIUM_BLOCK;
    public static volatile VLTickingBlockEntityType<VoidMinerBlockEntity> XEROTHIUM_ENTITY;

    /**
     * A single menu type shared by all eight tiers. The client lambda maps exactly one screen
     * class to it, so every tier opens the same screen.
     */
    public static volatile VLMenuType<VoidMinerMenu> VOID_MINER_MENU;

    /**
     * Sprite sheet in the envirotech namespace. Both theme textures registered in the client
     * lambda are cut from this one file.
     */
    public static final VLID VOID_MINER_TEXTURE = new VLID("envirotech:textures/gui/themes/default/void_miner.png");
    /**
     * Theme key for the main panel. It uses the envirocore namespace even though the sheet sits
     * under envirotech, so lookups have to go through this constant rather than build an id from
     * this mod's namespace.
     */
    public static final AssetID VOID_MINER_OVERLAY = new AssetID(AssetID.AssetType.TEXTURE, "envirocore", "void_miner_overlay");
    /**
     * Theme key for the small drops icon, registered from the same sheet as the overlay.
     */
    public static final AssetID DROPS_MENU_ICON = new AssetID(AssetID.AssetType.TEXTURE, "envirocore", "void_miner_drops");

    /**
     * The module name passed to super is the same void_miner path used by the structure list id
     * and the menu id.
     */
    public MVoidMiner() {
        // The string is the only state handed to ModModule; everything else is registered through
        // the callbacks in setupModule.
        super("void_miner");
    }

    /**
     * Both calls below only pass lambdas; their bodies run whenever ModModule invokes them with a
     * config and a registry. The client body reads fields the common body assigns, so the common
     * body has to run first.
     */
    @Override
    public void setupModule() {
        // Order inside this body: data registries and their reload listeners, then a block and its
        // entity type for each tier, then the shared menu, then tab entries. The tab call and the
        // entity types need the block handles, so those must be assigned earlier. cfg is not read
        // here.
        addCommonAssets( (IDefaultedConfig cfg, ICommonAssetRegistry reg) -> {
            // A new registry is made each time this body runs. The listener registered on the next
            // line is built around this exact object.
            PROGRAM_REGISTRY = new VoidMinerProgramRegistry();
            // The listener gets the registry as a constructor argument, not through the static
            // field. If PROGRAM_REGISTRY is reassigned later, the listener still holds the object
            // it was given.
            reg.regReloadListener(new VoidMinerProgramDeserializer(PROGRAM_REGISTRY));

            // Drop data follows the same two steps as programs: a new registry, then a reload
            // listener that receives it.
            DROP_REGISTRY = new VoidMinerDataRegistry();
            reg.regReloadListener(new VoidMinerDataDeserializer(DROP_REGISTRY));

            // Litherite
            VLID litherite = EnviroTech.id("litherite_void_miner_ccu");

            // For every tier, the block is registered under an id ending in _ccu, which is
            // different from the structure ids in the list above. The entity type is then
            // registered under the same id with this handle, so the block must come first.
            LITHERITE_BLOCK = reg.regBlock(litherite, VoidMinerBlock::litherite);
            // VoidMinerBlockEntity::litherite supplies the tier's entity, and
            // VoidMinerBlock::litherite above supplies its block. Both factories must name the
            // same tier as the shared id.
            LITHERITE_ENTITY = reg.regTickingBlockEntityType(litherite, VoidMinerBlockEntity::litherite, LITHERITE_BLOCK);

            // Erodium
            VLID erodium = EnviroTech.id("erodium_void_miner_ccu");

            // Tier 2 follows the same block-then-entity order. Its id erodium_void_miner_ccu keeps
            // the _ccu suffix shared by every tier block.
            ERODIUM_BLOCK = reg.regBlock(erodium, VoidMinerBlock::erodium);
            // The entity type is given ERODIUM_BLOCK, which was assigned one line earlier, so this
            // call never sees a null handle.
            ERODIUM_ENTITY = reg.regTickingBlockEntityType(erodium, VoidMinerBlockEntity::erodium, ERODIUM_BLOCK);

            // Kyronite
            VLID kyronite = EnviroTech.id("kyronite_void_miner_ccu");

            // Tier 3 registration. The id, both factories and both target fields all use kyronite,
            // and a mismatch in any of them would pair one tier's block with another tier's
            // entity.
            KYRONITE_BLOCK = reg.regBlock(kyronite, VoidMinerBlock::kyronite);
            // Like every tier, this passes the handle just assigned rather than looking the block
            // up again by id.
            KYRONITE_ENTITY = reg.regTickingBlockEntityType(kyronite, VoidMinerBlockEntity::kyronite, KYRONITE_BLOCK);

            // Pladium
            VLID pladium = EnviroTech.id("pladium_void_miner_ccu");

            // Tier 4 follows the same sequence: block registration first, since the entity type on
            // the next line takes its handle.
            PLADIUM_BLOCK = reg.regBlock(pladium,VoidMinerBlock::pladium);
            // If the block argument here were swapped for another tier's handle, the pladium
            // entity type would be tied to that other block.
            PLADIUM_ENTITY = reg.regTickingBlockEntityType(pladium, VoidMinerBlockEntity::pladium, PLADIUM_BLOCK);
            // Ionite

            VLID ionite = EnviroTech.id("ionite_void_miner_ccu");

            // Tier 5 block, registered under ionite_void_miner_ccu with the ionite block factory.
            IONITE_BLOCK = reg.regBlock(ionite, VoidMinerBlock::ionite);
            // The ionite entity type is built from IONITE_BLOCK, and IONITE_ENTITY gets a renderer
            // later in the client lambda.
            IONITE_ENTITY = reg.regTickingBlockEntityType(ionite, VoidMinerBlockEntity::ionite, IONITE_BLOCK);
            // Aethium

            VLID aethium = EnviroTech.id("aethium_void_miner_ccu");

            // Tier 6 block, registered under aethium_void_miner_ccu with the aethium block
            // factory.
            AETHIUM_BLOCK = reg.regBlock(aethium, VoidMinerBlock::aethium);
            // The aethium entity type is tied to AETHIUM_BLOCK, following the same pairing rule as
            // the tiers above.
            AETHIUM_ENTITY = reg.regTickingBlockEntityType(aethium, VoidMinerBlockEntity::aethium, AETHIUM_BLOCK);
            // Nanorite

            VLID nanorite = EnviroTech.id("nanorite_void_miner_ccu");

            // Tier 7 block, registered under nanorite_void_miner_ccu with the nanorite block
            // factory.
            NANORITE_BLOCK = reg.regBlock(nanorite, VoidMinerBlock::nanorite);
            // The nanorite entity type takes the handle assigned on the line above.
            NANORITE_ENTITY = reg.regTickingBlockEntityType(nanorite, VoidMinerBlockEntity::nanorite, NANORITE_BLOCK);
            // Xerothium
            VLID xerothium = EnviroTech.id("xerothium_void_miner_ccu");

            // Last tier's block. Once this line and the next have run, all sixteen block and
            // entity fields are non-null.
            XEROTHIUM_BLOCK = reg.regBlock(xerothium, VoidMinerBlock::xerothium);
            // After this assignment, every handle the client lambda reads has been set, apart from
            // the menu type registered just below.
            XEROTHIUM_ENTITY = reg.regTickingBlockEntityType(xerothium, VoidMinerBlockEntity::xerothium, XEROTHIUM_BLOCK);
            //Menu
            VOID_MINER_MENU = reg.regMenuType(EnviroTech.id("void_miner"), VoidMinerMenu::new);

            // All eight tier blocks are added to the EnviroCore multiblock tab in one call. A new
            // tier needs its handle added here as well as its own registration above.
            reg.addToTab(EnviroCore.MULTIBLOCK_TAB,LITHERITE_BLOCK, ERODIUM_BLOCK, KYRONITE_BLOCK,PLADIUM_BLOCK,IONITE_BLOCK,AETHIUM_BLOCK,NANORITE_BLOCK,XEROTHIUM_BLOCK);
        });

        // Client lambda. Every handle it uses comes from the common lambda, so all of them must
        // already be assigned when it runs. cfg is not read here.
        addClientAssets( (cfg,reg) -> {
            // One colour registration per tier block, covering the same eight handles that go into
            // the creative tab.
            reg.regBlockColor(LITHERITE_BLOCK);
            reg.regBlockColor(ERODIUM_BLOCK);
            reg.regBlockColor(KYRONITE_BLOCK);
            reg.regBlockColor(PLADIUM_BLOCK);
            reg.regBlockColor(IONITE_BLOCK);
            reg.regBlockColor(AETHIUM_BLOCK);
            reg.regBlockColor(NANORITE_BLOCK);
            reg.regBlockColor(XEROTHIUM_BLOCK);

            // Binds the one shared menu type to VoidMinerScreen, so every tier's menu opens that
            // screen.
            reg.regScreen(VOID_MINER_MENU, VoidMinerScreen::new);

            // The same renderer constructor is bound to each of the eight entity types. A tier
            // left out of this list would get no renderer from this module.
            reg.regBlockEntityRenderer(LITHERITE_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(ERODIUM_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(KYRONITE_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(PLADIUM_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(IONITE_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(AETHIUM_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(NANORITE_ENTITY,VoidMinerRenderer::new);
            reg.regBlockEntityRenderer(XEROTHIUM_ENTITY,VoidMinerRenderer::new);

            // Textures are registered only under ThemeRegistry.DEFAULT, so other themes get no
            // entry for these two keys from this code.
            ThemeRegistryClient trc = ThemeRegistryClient.getInstance();
            // The overlay and the icon on the next line are both cut from VOID_MINER_TEXTURE, with
            // the numbers choosing each region. The overlay uses 0,0,176,168 and the icon uses
            // 176,0,12,12, so moving art inside the sheet means updating both calls.
            trc.registerTexture(ThemeRegistry.DEFAULT, VOID_MINER_OVERLAY, GuiTexture.create(VOID_MINER_TEXTURE,0,0,176,168));
            // Registers the drops icon key against its region of the same sheet as the overlay.
            trc.registerTexture(ThemeRegistry.DEFAULT, DROPS_MENU_ICON, GuiTexture.create(VOID_MINER_TEXTURE,176,0,12,12));
        });
    }

    @Override
    public void finalInit(Side side, IDefaultedConfig cfg) {

    }

}
