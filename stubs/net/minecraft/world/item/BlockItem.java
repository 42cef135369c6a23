// Stand-in for the game's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /**
     * Always places the block and uses up one item, unlike the game, which checks placement first
     * and can fail.
     */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        context.level().blocks.put(context.pos(), block.state);
        context.stack().count--;
        return InteractionResult.SUCCESS;
    }

    @Override public String m_5524_() { return "block." + String.valueOf(ForgeRegistries.BLOCKS.getKey(block)).replace(':', '.'); }
}
