// Stand-in for the game's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>();

    /**
     * Searches only this main list, unlike the game, which also searches armor and offhand.
     */
    public void m_36057_(ItemStack stack) { f_35974_.remove(stack); }
}
