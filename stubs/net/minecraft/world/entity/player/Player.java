// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player: a plain replacement, not the real class.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    /** containerMenu: the open menu, null until one opens. */
    @Nullable
    public AbstractContainerMenu f_36096_;
    private boolean shiftKeyDown;
    private int containerCounter;

    /** STAND-IN constructor: a player in a level at 0, 0, 0. */
    public Player(Level level) {
        super(level, 0, 0, 0);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * openMenu: on the server, builds the provider's menu with the next container id (1..100) and opens it;
     * on a client level, or when the provider gives no menu, nothing opens.
     */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null || m_9236_().m_5776_()) {
            return OptionalInt.empty();
        }
        // The host's server player first closes any open menu; here f_36096_ is just replaced.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    /** isShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        shiftKeyDown = down;
    }
}
