// Stand-in for the game's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42485_ = item(), f_42486_ = item(), f_42526_ = item(), f_42527_ = item(), f_42528_ = item(),
            f_42529_ = item(), f_42530_ = item(), f_42531_ = item(), f_42579_ = item(), f_42580_ = item(),
            f_42581_ = item(), f_42582_ = item(), f_42583_ = item(), f_42658_ = item(), f_42659_ = item(),
            f_42697_ = item(), f_42698_ = item();

    /**
     * These items are never registered, unlike the game's.
     */
    private static Item item() { return new Item(new Item.Properties()); }
}
