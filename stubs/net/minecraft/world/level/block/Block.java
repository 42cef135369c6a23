// Stand-in for the game's Block: a full cube, no drops.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour {
    public final BlockState state = new BlockState(this);

    /**
     * The properties are dropped, so strength, sound and other settings have no effect, unlike in
     * the game.
     */
    public Block(BlockBehaviour.Properties properties) {}

    /** A box given in sixteenths of a block. */
    protected static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return m_49796_(0, 0, 0, 16, 16, 16); }
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }
}
