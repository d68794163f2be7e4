/*
 * Draws the void miner's controller screen from the block entity of its menu. The background pass
 * draws the themed overlay and the drops icon, then a red bar that fills bottom-up for the energy
 * scale and a green bar that fills left to right for progress. The label pass writes stored and
 * capacity potential, the per-tick cost and the duration. It then lists each drop with its percent
 * of the total weight. The drop column needs a formed structure and a program; otherwise it shows
 * "No program".
 */
package com.ixnotec.envirotech.m_voidminer.client.ui;

import com.ixnotec.envirotech.m_voidminer.MVoidMiner;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.Drop;
import com.ixnotec.envirotech.m_voidminer.data.voidregistry.drop.DropList;
import com.ixnotec.envirotech.m_voidminer.obj.VoidMinerBlockEntity;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the void miner CCU: the themed overlay, the potential and progress bars, the costs and
 * the drops the miner can give with their share of the total weight.
 */
public class VoidMinerScreen extends AbstractContainerScreen<VoidMinerMenu> {

    private static final int TEXT_COLOR = 0x404040;
    private static final int BAR_HEIGHT = 60;

    public VoidMinerScreen(VoidMinerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 168;
        // Derived from the value set just above: 168 - 94 = 74, so changing 168 moves this value
        // too.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        ThemeRegistryClient themes = ThemeRegistryClient.getInstance();
        themes.getTexture(MVoidMiner.VOID_MINER_OVERLAY).draw(graphics, this.f_97735_, this.f_97736_);
        themes.getTexture(MVoidMiner.DROPS_MENU_ICON).draw(graphics, this.f_97735_ + 98, this.f_97736_ + 16);

        VoidMinerBlockEntity be = this.f_97732_.getBlockEntity();
        // The scale times BAR_HEIGHT gives the filled pixels, truncated; a scale of 0.5 gives 30,
        // so the red fill runs from y 48 to 78, measured from the top.
        int energy = (int) (be.getEnergyScale() * BAR_HEIGHT);
        graphics.m_280509_(this.f_97735_ + 8, this.f_97736_ + 18 + BAR_HEIGHT - energy, this.f_97735_ + 14, this.f_97736_ + 18 + BAR_HEIGHT, 0xFFC02020);
        // The progress bar is 60 pixels wide: a scale of 0.25 gives 15, filling x 20 to 35 over
        // rows 74 to 78.
        int progress = (int) (be.getProgressScale() * 60);
        graphics.m_280509_(this.f_97735_ + 20, this.f_97736_ + 74, this.f_97735_ + 20 + progress, this.f_97736_ + 78, 0xFF20C020);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        VoidMinerBlockEntity be = this.f_97732_.getBlockEntity();

        // Text coordinates here are relative to the screen's corner, unlike the background pass,
        // which adds the offsets itself.
        graphics.m_280056_(this.f_96547_, be.getPotentialStored() + " / " + be.getPotentialCapacity() + " P", 20, 18, TEXT_COLOR, false);
        graphics.m_280056_(this.f_96547_, "Cost: " + be.getPotentialTickCost() + " P/t", 20, 30, TEXT_COLOR, false);
        graphics.m_280056_(this.f_96547_, "Duration: " + be.getDuration() + " t", 20, 42, TEXT_COLOR, false);

        // The client's drop list reads the formed tier and the program, so both must be there.
        if (!be.isFormed() || !be.hasProgram()) {
            graphics.m_280056_(this.f_96547_, "No program", 112, 18, TEXT_COLOR, false);
            return;
        }
        DropList drops = be.getDropList();
        // A formed miner with a program can still have no drop list; the drop column is then left
        // blank.
        if (drops == null) return;
        int y = 18;
        for (Drop drop : drops.getAll()) {
            // The share is weight over total weight in percent with one decimal, using Locale.ROOT
            // so the decimal point does not depend on the user's locale; weight 40 of a total of
            // 70 prints 57.1%.
            String share = String.format(Locale.ROOT, "%.1f%%", 100F * drop.getWeight() / drops.getTotalWeight());
            graphics.m_280056_(this.f_96547_, drop.getItem().m_41720_() + " " + share, 112, y, TEXT_COLOR, false);
            // Each row moves down by the font's f_92710_ value plus one pixel.
            y += this.f_96547_.f_92710_ + 1;
        }
    }
}
