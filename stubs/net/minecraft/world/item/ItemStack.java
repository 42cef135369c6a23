// Stand-in for the game's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) { this(item, 1); }
    /**
     * Returns the item even when the count is zero, unlike the game, which gives air for an empty
     * stack.
     */
    public Item m_41720_() { return item; }
}
