// Stand-in for the game's IntTag.
package net.minecraft.nbt;

public record IntTag(int value) {
    public static IntTag m_128679_(int value) { return new IntTag(value); }
    public int m_7047_() { return value; }
}
