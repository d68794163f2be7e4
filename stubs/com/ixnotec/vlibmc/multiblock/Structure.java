// Replacement for vlibmc's Structure, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.multiblock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixnotec.vlibmc.multiblock.component.Component;
import com.ixnotec.vlibmc.util.math.XYZOrientation;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * One variant of a structure list: its component layouts, the orientations it may take and a
 * property tag (e.g. its tier).
 */
public class Structure {

    private final VLID id;
    private final StructureList parent;
    private CompoundTag propertyTag = new CompoundTag();
    private final List<XYZOrientation> validOrientations = new ArrayList<>();
    private final List<ComponentLayoutList> layoutLists = new ArrayList<>();

    Structure(VLID id, StructureList parent) {
        this.id = id;
        this.parent = parent;
    }

    public Structure setPropertyTag(CompoundTag tag) {
        this.propertyTag = tag;
        return this;
    }

    public Structure addValidOrientation(List<XYZOrientation> orientations) {
        for (XYZOrientation o : orientations) {
            if (!validOrientations.contains(o)) {
                validOrientations.add(o);
            }
        }
        return this;
    }

    /** Opens a layout of the component; its finished() comes back here. */
    public ComponentLayoutList addComponent(Component component, ComponentLayoutList.Required required) {
        ComponentLayoutList list = new ComponentLayoutList(component, required, this);
        layoutLists.add(list);
        return list;
    }

    public StructureList finished() {
        return parent;
    }

    public VLID getID() {
        return id;
    }

    public CompoundTag getPropertyTag() {
        return propertyTag;
    }

    public List<XYZOrientation> getValidOrientations() {
        return Collections.unmodifiableList(validOrientations);
    }

    public List<ComponentLayoutList> getLayoutLists() {
        return Collections.unmodifiableList(layoutLists);
    }

    /** The first layout of that component (same id), or null. */
    @Nullable
    public ComponentLayoutList getLayoutList(Component component) {
        for (ComponentLayoutList list : layoutLists) {
            if (list.getComponent() == component || list.getComponent().getID().equals(component.getID())) {
                return list;
            }
        }
        return null;
    }

    /** Whether every layout holds at {@code origin} turned by {@code orientation}. */
    public boolean matches(Level level, BlockPos origin, XYZOrientation orientation) {
        for (ComponentLayoutList list : layoutLists) {
            if (!list.matches(level, origin, orientation)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "Structure{" + id + "}";
    }
}
