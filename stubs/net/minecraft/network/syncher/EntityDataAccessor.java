// Stand-in for the game's EntityDataAccessor.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final T defaultValue;

    public EntityDataAccessor(T defaultValue) { this.defaultValue = defaultValue; }
}
