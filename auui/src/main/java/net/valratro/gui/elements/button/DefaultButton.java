/*
 * A plain push button that holds its own message, press action and tooltip. It is drawn on the
 * base sprite with centred text whose shadow is much darker than in the other buttons. The Builder
 * supplies defaults of position 0,0 and size 150 by 20. A click runs onPress whichever mouse
 * button was used.
 */
package net.valratro.gui.elements.button;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7919;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class DefaultButton extends BaseDefaultButton {
    private class_2561 message;
    private final Runnable onPress;
    private @Nullable class_7919 tooltip;

    private DefaultButton(int x, int y, int width, int height,
                          class_2561 message,
                          Runnable onPress,
                          @Nullable class_7919 tooltip) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
        this.tooltip = tooltip;
    }

    @Override
    protected void renderContents(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // Reads this class's own message field, since the base class keeps its copy private; null
        // or empty text shows Button.
        class_2561 text = (this.message != null && !this.message.getString().isEmpty()) ? this.message : class_2561.method_43470("Button");

        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;

        int textWidth = font.method_27525(text);
        int textX = this.x + (this.width - textWidth) / 2;
        int textY = this.y + (this.height - 8) / 2;

        if (this.hovered || this.focused) {
            textY += 1;
        }

        int color = (this.active) ? 0xFFFFFF : 0xA0A0A0;
        int alpha = (int)(255.0F * this.alpha) & 0xFF;
        color = (alpha << 24) | (color & 0x00FFFFFF);
        // Shadow alpha is 85% of the text alpha: at full opacity (int)(255 * 0.85) = 216.
        int shadowAlpha = (int)(alpha * 0.85F) & 0xFF;
        int shadowColor = (shadowAlpha << 24) | 0x000000;

        guiGraphics.method_51439(font, text, textX + 1, textY + 1, shadowColor, false);
        guiGraphics.method_51439(font, text, textX, textY, color, false);
    }

    @Override
    protected void onClicked(int button) {
        // A null onPress makes clicks do nothing.
        if (onPress != null) {
            onPress.run();
        }
    }

    @Override
    public @Nullable class_7919 getTooltip() {
        return tooltip;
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
        /**
         * Defaults used when neither size nor bounds is called.
         */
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

        /**
         * Changes the width only; the height keeps its current value, which is 20 unless size or
         * bounds set it.
         */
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
            // Same as calling pos and then size.
            return this.pos(x, y).size(width, height);
        }

        public Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /**
         * Each call makes a new button from the builder's current settings, so one builder can
         * produce several buttons.
         */
        public DefaultButton build() {
            return new DefaultButton(x, y, width, height, message, onPress, tooltip);
        }
    }

    public static Builder builder(class_2561 message, Runnable onPress) {
        return new Builder(message, onPress);
    }
}
