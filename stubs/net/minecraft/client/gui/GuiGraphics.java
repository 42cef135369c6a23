// Stand-in for the game's GuiGraphics: prints each call.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.println("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    /**
     * Prints the text, ignoring the font and color the game draws with.
     */
    public void m_280430_(Font font, Component text, int x, int y, int color) {
        System.out.println("text " + x + " " + y + " " + text.getString());
    }
}
