// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Forge's event also gives the dying entity, which this one lacks.
 */
public class LivingDeathEvent extends Event {
    private final DamageSource source;

    public LivingDeathEvent(DamageSource source) { this.source = source; }
    public DamageSource getSource() { return source; }
}
