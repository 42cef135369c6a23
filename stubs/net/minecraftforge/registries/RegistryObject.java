// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    T value;

    /**
     * Gives null before registration, unlike the game's version, which throws.
     */
    @Override public T get() { return value; }
}
