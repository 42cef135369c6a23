// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    /**
     * Always CLIENT here, unlike the game, which sets it by how it was launched.
     */
    public static final Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isClient() { return this == CLIENT; }
    }
}
