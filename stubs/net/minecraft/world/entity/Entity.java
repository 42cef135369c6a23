// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;

public class Entity {
    public final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private final SynchedEntityData data = new SynchedEntityData();
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private boolean capsInvalid, removed;
    private Entity vehicle;
    public double x, y, z;
    public int f_19797_;

    public Entity(Level level) {
        this.level = level;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, caps));
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (!capsInvalid) for (ICapabilityProvider provider : caps.values()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capsInvalid = true; }
    public void reviveCaps() { capsInvalid = false; }
    public CompoundTag getPersistentData() { return persistentData; }
    public SynchedEntityData m_20088_() { return data; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    /** The type's name from the class's, as armor_stand from ArmorStand. */
    public String m_6095_() { return getClass().getSimpleName().replaceAll("(.)([A-Z])", "$1_$2").toLowerCase(); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * One 0.6 by 1.8 box for every entity, while the game sizes it by type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    /**
     * Does nothing, while the game sets the motion.
     */
    public void m_20334_(double x, double y, double z) {}

    /**
     * Always mounts, without the game's checks or Forge's mount event.
     */
    public boolean m_7998_(Entity vehicle, boolean force) { this.vehicle = vehicle; return true; }
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_20202_() { return vehicle; }
    public void m_8127_() {
        if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, false))) vehicle = null;
    }

    /**
     * Only flags the entity, which stays in the level's list.
     */
    public void m_146870_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public void m_6842_(boolean invisible) {}
    public void m_20242_(boolean noGravity) {}
    public void m_20331_(boolean invulnerable) {}
}
