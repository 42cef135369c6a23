// Stand-in for the game's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ArmorStand extends LivingEntity {
    public static final EntityDataAccessor<Byte> f_31524_ = new EntityDataAccessor<>((byte) 0);

    public ArmorStand(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    public void m_31678_(boolean noBasePlate) {}
}
