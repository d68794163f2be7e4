// Replacement for vlibmc's VLMenuType, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.ui;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * A registered menu type.
 */
public class VLMenuType<T extends AbstractContainerMenu> {

    private final MenuType<T> type;

    public VLMenuType(VLID id, MenuType<T> type) {
        this.type = type;
    }

    public MenuType<T> get() {
        return type;
    }
}
