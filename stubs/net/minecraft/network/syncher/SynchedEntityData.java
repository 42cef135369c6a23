// Stand-in for the game's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.getOrDefault(key, key.defaultValue); }
    /**
     * Only stores the value, while the game's class also flags it for syncing.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }
}
