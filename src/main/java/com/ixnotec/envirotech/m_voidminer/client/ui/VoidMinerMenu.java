/*
 * Holds the slots of the void miner's controller screen: one program slot backed by the block
 * entity's program inventory, then 27 main-inventory slots and 9 hotbar slots of the player. The
 * client constructor finds the block entity from the position in the network buffer and hands it
 * to the other constructor, so both sides build the same slot order. The shift-click ranges depend
 * on that order. Whether the menu stays valid is read only from the block entity.
 */
package com.ixnotec.envirotech.m_voidminer.client.ui;

import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the void miner CCU: slot 0 is the program slot, slots 1 to 36 the player's inventory.
 */
public class VoidMinerMenu extends AbstractContainerMenu {

    /**
     * END is exclusive, one past the last player slot, so the range 1 to 37 covers menu indexes 1
     * to 36.
     */
    private static final int PLAYER_SLOTS_START = 1;
    private static final int PLAYER_SLOTS_END = 37;

    private final VoidMinerBlockEntity blockEntity;

    /**
     * The client side: the buffer holds the position of the CCU.
     */
    public VoidMinerMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        // Whatever the position in the buffer yields is cast to the void miner block entity; any
        // other type fails here with a ClassCastException.
        this(containerId, inventory, (VoidMinerBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buffer.m_130135_()));
    }

    public VoidMinerMenu(int containerId, Inventory inventory, VoidMinerBlockEntity blockEntity) {
        super(MVoidMiner.VOID_MINER_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        // Added first so it gets menu index 0, the index the shift-click code treats as the
        // program slot.
        this.m_38897_(new Slot(blockEntity.getProgramInventory(), 0, 80, 35));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu indexes 1 to 27 map to inventory slots 9 to 35; for example row 1, col 2 is
                // inventory slot 20, drawn at x 44, y 104.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 86 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory slots 0 to 8 become menu indexes 28 to 36, in a row at y 144 below the
            // main grid.
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 144));
        }
    }

    public VoidMinerBlockEntity getBlockEntity() {
        return blockEntity;
    }

    /**
     * Shift-click moves a stack between the program slot and the player's inventory.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // An empty slot gives back the empty stack and nothing moves.
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        // The copy is taken before the move, so the caller receives the stack as it was.
        ItemStack copy = stack.m_41777_();
        // From index 0 the stack goes to the player range 1 to 36; from any player slot it may go
        // only to index 0, the range 0 to PLAYER_SLOTS_START exclusive.
        boolean moved = index == 0
                ? this.m_38903_(stack, PLAYER_SLOTS_START, PLAYER_SLOTS_END, true)
                : this.m_38903_(stack, 0, PLAYER_SLOTS_START, false);
        if (!moved) return ItemStack.f_41583_;

        // A stack moved in full leaves the slot emptied; a partial move leaves the rest in the
        // slot.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return !blockEntity.m_58901_();
    }
}
