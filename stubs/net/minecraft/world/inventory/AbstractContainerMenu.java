// Stand-in for Minecraft 1.20.1's net.minecraft.world.inventory.AbstractContainerMenu: a plain replacement, not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();

    /**
     * Both arguments are dropped; the host keeps them as the menu's type and containerId.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        // The host also sets the slot's index to its position.
        f_38839_.add(slot);
        return slot;
    }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /**
     * moveItemStackTo, as the host does it: first merges into slots in [start, end) holding the same item and
     * tag, then puts the rest into the first empty slot that accepts it. Shrinks the given stack.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41741_() > 1) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack held = slot.m_7993_();
                if (!held.m_41619_() && ItemStack.m_150942_(stack, held)) {
                    int total = held.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    if (total <= max) {
                        stack.m_41764_(0);
                        held.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (held.m_41613_() < max) {
                        stack.m_41774_(max - held.m_41613_());
                        held.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
