// Stand-in for the game's Component.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
    /** The loaded language file: key to text. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }

    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public static Component m_237113_(String text) { return new Component(text, null); }

    /**
     * String.format accepts more than the game's %s placeholders.
     */
    public String getString() { return args == null ? key : String.format(LANG.getOrDefault(key, key), args); }
}
