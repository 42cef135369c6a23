// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.eventbus.api.*;

public class AttachCapabilitiesEvent<T> extends Event {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps;

    public AttachCapabilitiesEvent(T object, Map<ResourceLocation, ICapabilityProvider> caps) {
        this.object = object;
        this.caps = caps;
    }

    public T getObject() { return object; }
    /**
     * A repeated key overwrites the earlier one, unlike the game, which throws.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider cap) { caps.put(key, cap); }
}
