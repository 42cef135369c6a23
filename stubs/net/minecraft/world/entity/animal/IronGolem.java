// Stand-in for the game's IronGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class IronGolem extends Mob {
    public IronGolem(Level level) { super(level); }
}
