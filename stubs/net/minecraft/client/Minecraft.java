// Stand-in for the game's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
}
