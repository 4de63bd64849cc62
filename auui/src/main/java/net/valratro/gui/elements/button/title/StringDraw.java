/*
 * A client-only button whose sprite set names the same id for every state, so its background never
 * changes with hover, focus or active. Its label is centred both ways. render updates hover, draws
 * that sprite tinted by alpha and then calls renderContents for the shadowed label. Clicks run the
 * stored Runnable, and instances are made through the nested Builder.
 */
package net.valratro.gui.elements.button.title;

import net.valratro.gui.Main;
import net.valratro.gui.elements.ButtonTextures;
import net.valratro.gui.elements.button.BaseDefaultButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7919;
import net.minecraft.class_9848;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class StringDraw extends BaseDefaultButton {

    private class_2561 message;
    private final Runnable onPress;
    private @Nullable class_7919 tooltip;

    /**
     * All three entries are the same id, so SPRITES.get returns the same sprite whatever the
     * state.
     */
    protected static final ButtonTextures SPRITES = new ButtonTextures(
            class_2960.method_60655(Main.MOD_ID, "button/select/air"),
            class_2960.method_60655(Main.MOD_ID, "button/select/air"),
            class_2960.method_60655(Main.MOD_ID, "button/select/air")
    );


    private StringDraw(int x, int y, int width, int height,
                               class_2561 message, Runnable onPress,
                               @Nullable class_7919 tooltip) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
        this.tooltip = tooltip;
    }

    @Override
    public void render(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        if (!this.visible) return;

        // Set before renderContents, so the label reads this frame's hover state.
        this.hovered = isMouseOver(mouseX, mouseY);

        boolean isHighlighted = this.hovered || this.focused;

        int tint = class_9848.method_61317(this.alpha);

        guiGraphics.method_52707(class_10799.field_56883,
                SPRITES.get(this.active, isHighlighted),
                x, y, width, height, tint);

        renderContents(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    protected void renderContents(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // A null or empty message falls back to the literal "Button".
        class_2561 text = this.message != null && !this.message.getString().isEmpty()
                ? this.message : class_2561.method_43470("Button");

        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;

        int textWidth = font.method_27525(text);
        int textX = x + (width - textWidth) / 2;
        // Both axes are centred: at the default height of 20, (20 - 8) / 2 gives y + 6, and with
        // width 200 and a 60-pixel label, textX is x + 70.
        int textY = y + (height - 8) / 2;

        if (this.hovered || this.focused) {
            textY += 0;
        }

        // Both branches give the same colour, so the text stays white even when the button is
        // inactive, as with the screen title that is built with active set to false.
        int color = this.active ? 0xFFFFFF : 0xffffff;
        // The alpha byte goes into the top eight bits; an alpha of 0.5 gives (int) 127.5 = 127.
        int alpha = (int)(255 * this.alpha) & 0xFF;
        color = (alpha << 24) | (color & 0x00FFFFFF);

        // The shadow alpha is 85% of the text alpha. The shadow is drawn first, one pixel down and
        // right, so the label sits on top.
        int shadowAlpha = (int)(alpha * 0.85f) & 0xFF;
        int shadowColor = (shadowAlpha << 24) | 0x000000;

        guiGraphics.method_51439(font, text, textX + 1, textY + 1, shadowColor, false);
        guiGraphics.method_51439(font, text, textX, textY, color, false);
    }

    @Override
    protected void onClicked(int button) {
        // Skips the call when no Runnable was given.
        if (this.onPress != null) {
            this.onPress.run();
        }
    }

    @Override
    public @Nullable class_7919 getTooltip() {
        return this.tooltip;
    }

    @Override
    public void setTooltip(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        private final Runnable onPress;
        private @Nullable class_7919 tooltip;
        private int x = 0;
        private int y = 0;
        private int width = 150;
        private int height = 20;

        public Builder(class_2561 message, Runnable onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder bounds(int x, int y, int width, int height) {
            // Shortcut for pos followed by size.
            return this.pos(x, y).size(width, height);
        }

        public Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public StringDraw build() {
            return new StringDraw(x, y, width, height, message, onPress, tooltip);
        }
    }

    public static Builder builder(class_2561 message, Runnable onPress) {
        return new Builder(message, onPress);
    }
}
