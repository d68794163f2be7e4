// Replacement for vlibmc's ControllerBlockEntity, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock.world;

import java.util.List;

import com.ixnotec.vlibmc.multiblock.Structure;
import com.ixnotec.vlibmc.multiblock.StructureList;
import com.ixnotec.vlibmc.multiblock.world.module.MultiblockModule;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.VLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.BlockEntityModule;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The controller of a multiblock. Each server tick it checks its formed structure (deforming when
 * it no longer matches) or, when unformed, tries every variant of its structure list in order with
 * the orientations filterOrientations keeps, and forms the first that matches. While formed its
 * formed modules tick in the order they were added.
 */
public abstract class ControllerBlockEntity extends VLBlockEntity {

    protected final MultiblockHandler multiblockHandler = new MultiblockHandler();
    private final List<BlockEntityModule> formedModules;

    public ControllerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        MultiblockModule.Builder<ControllerBlockEntity> builder = new MultiblockModule.Builder<>(this);
        setupMultiblockModules(builder);
        this.formedModules = builder.getFormedModules();
    }

    /** Called from the constructor, before the subclass's own fields are set. */
    protected abstract void setupMultiblockModules(MultiblockModule.Builder<ControllerBlockEntity> builder);

    protected abstract void onFormed();

    protected abstract void onDeformed();

    public abstract StructureList getStructureList();

    /** The structure's origin (its (0,0,0)). */
    public abstract BlockPos getPosition();

    public abstract List<XYZOrientation> filterOrientations(List<XYZOrientation> validOrientations);

    public abstract List<XYZOrientation> getValidOrientations();

    public boolean isFormed() {
        return multiblockHandler.isFormed();
    }

    @Nullable
    public XYZOrientation getFormedOrientation() {
        return multiblockHandler.getFormedOrientation();
    }

    @Override
    public void tick() {
        super.tick();
        Level level = m_58904_();
        if (level == null || level.m_5776_()) {
            return;
        }
        BlockPos origin = getPosition();
        if (multiblockHandler.isFormed() && !multiblockHandler.getFormedStructure()
                .matches(level, origin, multiblockHandler.getFormedOrientation())) {
            multiblockHandler.clear();
            onDeformed();
        }
        if (!multiblockHandler.isFormed() && tryForm(level, origin)) {
            onFormed();
        }
        if (multiblockHandler.isFormed()) {
            for (BlockEntityModule module : formedModules) {
                module.serverTick(level, f_58858_, m_58900_());
            }
        }
    }

    private boolean tryForm(Level level, BlockPos origin) {
        StructureList list = getStructureList();
        if (list == null || origin == null) {
            return false;
        }
        for (Structure structure : list.getStructures()) {
            List<XYZOrientation> orientations = filterOrientations(structure.getValidOrientations());
            if (orientations == null) {
                continue;
            }
            for (XYZOrientation orientation : orientations) {
                if (structure.matches(level, origin, orientation)) {
                    multiblockHandler.setFormed(structure, orientation);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each module loads from its own "module_i" tag. A tag saved for SYNC also carries the formed
     * state, so that a client copy knows its structure and orientation.
     */
    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        super.load(nbt, type);
        for (int i = 0; i < formedModules.size(); i++) {
            if (nbt.m_128441_("module_" + i)) {
                formedModules.get(i).load(nbt.m_128469_("module_" + i), type);
            }
        }
        if (nbt.m_128441_("formed")) {
            loadFormed(nbt);
        }
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        super.save(nbt, type);
        for (int i = 0; i < formedModules.size(); i++) {
            nbt.m_128365_("module_" + i, formedModules.get(i).save(new CompoundTag(), type));
        }
        if (type == SaveDataType.SYNC) {
            nbt.m_128379_("formed", multiblockHandler.isFormed());
            if (multiblockHandler.isFormed()) {
                nbt.m_128359_("formed_structure", multiblockHandler.getFormedStructure().getID().toString());
                nbt.m_128405_("formed_orientation", XYZOrientation.getAll().indexOf(multiblockHandler.getFormedOrientation()));
            }
        }
        return nbt;
    }

    private void loadFormed(CompoundTag nbt) {
        multiblockHandler.clear();
        StructureList list = getStructureList();
        if (!nbt.m_128471_("formed") || list == null) {
            return;
        }
        VLID id = VLID.from(nbt.m_128461_("formed_structure"));
        int index = nbt.m_128451_("formed_orientation");
        if (id == null || index < 0 || index >= XYZOrientation.getAll().size()) {
            return;
        }
        for (Structure structure : list.getStructures()) {
            if (structure.getID().equals(id)) {
                multiblockHandler.setFormed(structure, XYZOrientation.getAll().get(index));
                return;
            }
        }
    }
}
