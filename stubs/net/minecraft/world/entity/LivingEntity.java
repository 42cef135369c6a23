// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public float health = 20;

    public LivingEntity(Level level) { super(level); }

    /**
     * Replaces outright, while the game keeps the stronger or longer effect.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect, effect); return true; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public void tickEffects() { effects.values().removeIf(e -> --e.duration <= 0); }

    public DamageSources m_269291_() { return new DamageSources(); }
    /**
     * Each hit lands in full, without the game's invulnerability ticks.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(source))) return false;
        health -= amount;
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(source));
            m_146870_();
        }
        return true;
    }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
}
