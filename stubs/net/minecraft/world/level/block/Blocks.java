// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Blocks {
    public static final Block air = block(), f_49995_ = block(), f_49996_ = block(), f_49998_ = block(), f_50089_ = block(),
            f_50264_ = block(), f_50331_ = block(), f_50722_ = block(), f_152467_ = block(), f_152468_ = block(),
            f_152474_ = block(), f_152479_ = block();

    /**
     * These blocks are never registered, so registry key lookups for them give null.
     */
    private static Block block() { return new Block(BlockBehaviour.Properties.m_284310_()); }
}
