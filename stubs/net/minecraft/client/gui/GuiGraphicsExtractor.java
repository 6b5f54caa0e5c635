// Stand-in for Minecraft's GUI renderer: keeps each draw call as a line of text, colours as #AARRGGBB.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill %d %d %d %d #%08X".formatted(x1, y1, x2, y2, color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        calls.add("outline %d %d %d %d #%08X".formatted(x, y, width, height, color));
    }

    /**
     * Ignores the font and records x unchanged, where the game centres the text on x.
     */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        calls.add("text \"%s\" %d %d #%08X".formatted(text.getString(), x, y, color));
    }
}
