// Replacement for envirocore's RGB2S3CDirectionalEntityBlock, written from its callers in this project (not the maker's code).
package com.ixnotec.envirocoremc.core.block.rgb._2s_3c;

import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.block.base.IColoredBlock;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnPlayerWillDestroy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block with a block entity, a facing and three tint colours (tint index 0, 1, 2). Using it opens
 * the block entity's menu when it provides one; breaking it tells the block entity first.
 */
public abstract class RGB2S3CDirectionalEntityBlock extends BaseEntityBlock implements IColoredBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    protected Color c0Color = Color.WHITE;
    protected Color c1Color = Color.WHITE;
    protected Color c2Color = Color.WHITE;

    public RGB2S3CDirectionalEntityBlock(BlockProps props) {
        super(props.toProperties());
        m_49959_(m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    protected abstract <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level level, BlockState state, BlockEntityType<T> type);

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return createTicker(level, state, type);
    }

    @Override
    public Color getColor(int tintIndex) {
        switch (tintIndex) {
            case 0: return c0Color;
            case 1: return c1Color;
            case 2: return c2Color;
            default: return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof IProvideMenu<?, ?> provider && provider.shouldOpenGui(state, level, pos, player, hand, hit)) {
            if (!level.m_5776_()) {
                IProvideMenu<?, BlockEntity> menus = (IProvideMenu<?, BlockEntity>) provider;
                player.m_5893_((containerId, inventory, p) -> menus.createMenu(containerId, inventory, p, be));
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (level.m_7702_(pos) instanceof IOnPlayerWillDestroy destroyed) {
            destroyed.onPlayerWillDestroy(player);
        }
        super.m_5707_(level, pos, state, player);
    }
}
