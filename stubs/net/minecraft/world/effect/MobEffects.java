// Stand-in for the game's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain objects with no registry entry and no behaviour.
     */
    public static final MobEffect f_19594_ = new MobEffect(), f_19604_ = new MobEffect(), f_19605_ = new MobEffect(),
            f_19606_ = new MobEffect(), f_19612_ = new MobEffect(), f_19615_ = new MobEffect(),
            f_19618_ = new MobEffect(), f_19619_ = new MobEffect();
}
