// Stand-in for Minecraft's GuiGraphics (intermediary class_332): only what the mod calls; it records the draw calls as frame lines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn: each call adds one frame line (`fill`, `sprite`, `texture` or `text`, see the
 * host's frame format), read back with {@link #hostLines()}.
 */
public class class_332 {
    private final List<String> lines = new ArrayList<>();

    /** Host only: the recorded lines, in call order. */
    public List<String> hostLines() {
        return lines;
    }

    /** Host only: a string in double quotes, with backslash, quote and newline escaped. */
    public static String hostQuote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static String color(int color) {
        return String.format("#%08X", color);
    }

    private void text(String text, int x, int y, int color) {
        lines.add("text " + hostQuote(text) + " " + x + " " + y + " " + color(color));
    }

    private void texture(class_2960 id, int x, int y, int width, int height) {
        lines.add("texture " + id + " " + x + " " + y + " " + width + " " + height);
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + Math.min(x1, x2) + " " + Math.min(y1, y2) + " " + Math.max(x1, x2) + " " + Math.max(y1, y2) + " " + color(color));
    }

    /** hLine: from x1 to x2 inclusive, one pixel high. */
    public void method_51738(int x1, int x2, int y, int color) {
        method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    /** vLine: from y1 to y2 inclusive, one pixel wide. */
    public void method_51742(int x, int y1, int y2, int color) {
        method_25294(x, Math.min(y1, y2), x + 1, Math.max(y1, y2) + 1, color);
    }

    /** drawString */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        text(text.getString(), x, y, color);
    }

    /** drawString */
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        text(text, x, y, color);
    }

    /** drawString */
    public void method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
        text(text.hostText(), x, y, color);
    }

    /** drawString */
    public void method_25303(class_327 font, String text, int x, int y, int color) {
        text(text, x, y, color);
    }

    /** drawCenteredString: prints the computed left x. */
    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        text(text, centerX - font.method_1727(text) / 2, y, color);
    }

    /** drawCenteredString: prints the computed left x. */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.getString(), centerX, y, color);
    }

    /** blitSprite */
    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        lines.add("sprite " + sprite + " " + x + " " + y + " " + width + " " + height);
    }

    /** blit */
    public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight, int color) {
        texture(texture, x, y, width, height);
    }

    /** blit */
    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        texture(texture, x, y, width, height);
    }

    /** blit from corner (x0, y0) to corner (x1, y1): prints x0 y0 and the size x1-x0 by y1-y0. */
    public void method_70845(class_2960 texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        texture(texture, x0, y0, x1 - x0, y1 - y0);
    }

    /** enableScissor: nothing is clipped in text mode. */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void method_44380() {
    }
}
