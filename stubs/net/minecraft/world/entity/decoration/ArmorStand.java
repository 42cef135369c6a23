// Stand-in for the game's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ArmorStand extends LivingEntity {
    public static final EntityDataAccessor<Byte> f_31524_ = new EntityDataAccessor<>((byte) 0);

    public ArmorStand(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    @Override
    public AABB m_20191_() { return (m_20088_().m_135370_(f_31524_) & 16) != 0 ? new AABB(x, y, z, x, y, z) : super.m_20191_(); }

    /**
     * Empty here, so nothing is stored, unlike the game's version, which keeps this flag on the
     * entity.
     */
    public void m_31678_(boolean noBasePlate) {}
}
