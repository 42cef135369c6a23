// Stand-in for the game's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record BlockPlaceContext(Level level, BlockPos pos, ItemStack stack) {}
