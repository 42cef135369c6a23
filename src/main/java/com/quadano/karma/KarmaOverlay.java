/*
 * Draws the local player's karma and a rank title in the top-left corner after the game GUI
 * renders, using the client's copy of the capability. That copy is kept current by
 * KarmaSyncPacket.
 */
package com.quadano.karma;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KarmaOverlay {

    @SubscribeEvent
    public void onRender(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Nothing is drawn until a local player exists.
        if (player == null) return;

        player.getCapability(KarmaStorage.KARMA).ifPresent(cap -> {
            int val = cap.get();
            String color;
            String titleKey;

            // Tiers run from highest to lowest, and the first match wins; for example, -100 falls
            // in the sinner tier and -101 in the cursed tier.
            if (val >= 1000) {
                color = "\u00a7d";
                titleKey = "quadano.hud.enlightened";
            } else if (val >= 500) {
                color = "\u00a7a";
                titleKey = "quadano.hud.benefactor";
            } else if (val >= 100) {
                color = "\u00a72";
                titleKey = "quadano.hud.righteous";
            } else if (val >= 0) {
                color = "\u00a77";
                titleKey = "quadano.hud.mortal";
            } else if (val >= -100) {
                color = "\u00a76";
                titleKey = "quadano.hud.sinner";
            } else if (val >= -500) {
                color = "\u00a7c";
                titleKey = "quadano.hud.cursed";
            } else {
                color = "\u00a74";
                titleKey = "quadano.hud.enemy";
            }

            // The formatting prefix colours only the karma line; the title line is drawn without
            // it.
            String text = color + Component.m_237110_("quadano.hud.karma", val).getString();
            String title = Component.m_237115_(titleKey).getString();

            GuiGraphics g = event.getGuiGraphics();
            int x = 10;
            int y = 10;

            // Each line gets a rectangle sized to its text width plus 2 px of padding, with 0x88
            // alpha for a translucent background. The second box starts at y + 8 and slightly
            // overlaps the first.
            g.m_280509_(x - 2, y - 2, x + mc.f_91062_.m_92895_(text) + 2, y + 10, 0x88000000);
            g.m_280430_(mc.f_91062_, Component.m_237113_(text), x, y, 0xFFFFFF);
            
            g.m_280509_(x - 2, y + 8, x + mc.f_91062_.m_92895_(title) + 2, y + 20, 0x88000000);
            g.m_280430_(mc.f_91062_, Component.m_237113_(title), x, y + 10, 0xFFFFFF);
        });
    }
}
