/*
 * Draws a pulsing red box and a percentage label over each hotbar or off-hand slot that ToolWatch
 * marked low. It keeps no state of its own: every frame it reads the low flags and percentages
 * from the shared ToolWatch and places boxes relative to the screen centre. Nothing is drawn when
 * warnings are off, or when both the highlight and the label are disabled.
 */
package io.github.zendanix.itemsaver.client;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.HumanoidArm;

public class ItemSaverHud implements HudElement {
    private static final int SLOT_SIZE = 20; // 16px item + 2px padding each side
    private static final int LABEL_GAP = 10; // lift the percentage above the slot border
    private static final int WARNING_R = 0xFF, WARNING_G = 0x55, WARNING_B = 0x55;
    /** Full-alpha warning red, packed once rather than per slot per frame. */
    private static final int LABEL_COLOR = ARGB.color(0xFF, WARNING_R, WARNING_G, WARNING_B);

    private final ToolWatch toolWatch;

    public ItemSaverHud(ToolWatch toolWatch) {
        this.toolWatch = toolWatch;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ItemSaverConfig cfg = ItemSaverConfig.get();
        if (!cfg.toolWarning || (!cfg.toolHighlight && !cfg.toolPercentLabel)) return;

        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        if (player == null || player.isSpectator()) return;

        int centerX = graphics.guiWidth() / 2;
        int slotTop = graphics.guiHeight() - 21; // one pixel below the hotbar's top edge

        // Pulsing glow for the fill and border.
        float pulse = (float) (0.5 + 0.5 * Math.sin(System.currentTimeMillis() / 180.0));
        // pulse runs 0..1 on the wall clock with a period of about 1.13 s; fill alpha swings from
        // 0x30 to 0x68 and border alpha from 0x90 to 0xF0, so the border stays clearly stronger
        // than the fill.
        int fillColor = ARGB.color((int) (0x30 + 0x38 * pulse), WARNING_R, WARNING_G, WARNING_B);
        int borderColor = ARGB.color((int) (0x90 + 0x60 * pulse), WARNING_R, WARNING_G, WARNING_B);

        // Hotbar slots 0-8: drawn along the hotbar's row, on top of it.
        for (int slot = 0; slot < 9; slot++) {
            if (!toolWatch.isLow(slot)) continue;
            // Slot 0 starts at centerX - 90 and each slot adds 20, so slot 8 spans centerX + 70 to
            // centerX + 90, covering the 180-pixel hotbar row.
            drawWarning(graphics, client.font, cfg, centerX - 90 + slot * SLOT_SIZE,
                    slotTop, toolWatch.percentLeft(slot), fillColor, borderColor);
        }

        // Offhand slot (index 9): beside the hotbar on the off-hand side.
        if (toolWatch.isLow(ToolWatch.OFFHAND_INDEX)) {
            boolean mainRight = player.getMainArm() == HumanoidArm.RIGHT;
            // With a right main arm the off-hand sits left of the hotbar, at centerX - 117;
            // otherwise it sits right, at centerX + 101.
            int itemLeft = mainRight ? centerX - 91 - (SLOT_SIZE + 6) : centerX + 91 + 10;
            // Shifts the box 2 pixels left so the 20-pixel box centres on the 16-pixel item, e.g.
            // centerX - 119.
            int slotLeft = itemLeft - (SLOT_SIZE - 16) / 2;
            drawWarning(graphics, client.font, cfg, slotLeft, slotTop,
                    toolWatch.percentLeft(ToolWatch.OFFHAND_INDEX), fillColor, borderColor);
        }
    }

    private static void drawWarning(GuiGraphicsExtractor graphics, Font font, ItemSaverConfig cfg,
                                    int left, int top, int percent, int fillColor, int borderColor) {
        if (cfg.toolHighlight) {
            // Fill goes first so the outline is drawn on top of it.
            graphics.fill(left, top, left + SLOT_SIZE, top + SLOT_SIZE, fillColor);
            graphics.outline(left, top, SLOT_SIZE, SLOT_SIZE, borderColor);
        }
        if (cfg.toolPercentLabel) {
            // The label is centred horizontally on the slot and placed 10 pixels above its top
            // edge.
            graphics.centeredText(font, Component.literal(percent + "%"),
                    left + SLOT_SIZE / 2, top - LABEL_GAP, LABEL_COLOR);
        }
    }
}
