// Stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Stores a Java Boolean, while the game stores a byte tag.
     */
    public void m_128379_(String key, boolean value) { values.put(key, value); }
}
