// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraftforge.registries.*;

public class Item {
    /**
     * Properties are ignored here.
     */
    public Item(Properties properties) {}

    public String m_5524_() { return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.'); }

    public static class Properties {}
}
