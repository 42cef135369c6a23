/*
 * Defines a block whose outline is a thin slab over the full footprint, and whose drop list is
 * always one pillow item, whatever the state or loot parameters. The item comes from the
 * KarmaMod.PILLOW_ITEM supplier, so that entry must resolve before any drop is computed.
 */
package com.quadano.karma;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PillowBlock extends Block {
    /**
     * Built once and shared by every state; the arguments span the whole 16 by 16 footprint but
     * only 3 units of height.
     */
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 3, 16);

    public PillowBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283930_)
                .m_60913_(0.5f, 1200.0f)
                .m_60918_(SoundType.f_56745_)
                .m_60955_()
                .m_278183_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The state, level, position and context are all ignored, so every placed pillow has the
        // same shape.
        return SHAPE;
    }

    // Always drops the pillow item itself
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        // A new stack is created on each call, so one drop never shares its item with another.
        return Collections.singletonList(new ItemStack(KarmaMod.PILLOW_ITEM.get()));
    }
}
