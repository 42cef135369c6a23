// Stand-in for the game's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public record VoxelShape(AABB box) {}
