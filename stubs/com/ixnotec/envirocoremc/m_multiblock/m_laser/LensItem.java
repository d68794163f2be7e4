// Replacement for envirocore's LensItem, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.m_multiblock.m_laser;

import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.item.Item;

/** A lens for the laser lens holder: it gives the laser a focus and a colour. */
public class LensItem extends Item {

    private final VLID focusID;
    private final Color color;

    public LensItem(VLID focusID, Color color) {
        super(new Item.Properties());
        this.focusID = focusID;
        this.color = color;
    }

    public VLID getFocusID() {
        return focusID;
    }

    public Color getColor() {
        return color;
    }
}
