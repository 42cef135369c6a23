// Stand-in for Forge's RenderGuiEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraftforge.eventbus.api.*;

public class RenderGuiEvent extends Event {
    private final GuiGraphics graphics;

    public RenderGuiEvent(GuiGraphics graphics) { this.graphics = graphics; }
    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Post extends RenderGuiEvent {
        public Post(GuiGraphics graphics) { super(graphics); }
    }
}
