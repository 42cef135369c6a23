// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Forge's event also carries the hurt entity and a settable amount.
 */
public class LivingHurtEvent extends Event {
    private final DamageSource source;

    public LivingHurtEvent(DamageSource source) { this.source = source; }
    public DamageSource getSource() { return source; }
}
