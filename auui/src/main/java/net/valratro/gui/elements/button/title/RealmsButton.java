/*
 * Draws a clickable button from three sprites, with a shadowed label centred horizontally and
 * dropped well below the sprite's vertical centre. The Builder holds the bounds, label, callback
 * and tooltip, and build() alone calls the private constructor. render() refreshes the hover
 * state, draws the sprite for the active and highlighted state tinted by alpha, then delegates the
 * text to renderContents(). A click runs the stored callback.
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

@Environment(value = EnvType.CLIENT)
public class RealmsButton extends BaseDefaultButton {
    private class_2561 message;
    private final Runnable onPress;
    @Nullable
    private class_7919 tooltip;
    /**
     * The normal, disabled and highlighted sprites under the mod's namespace in the button/select
     * path; SPRITES.get chooses one.
     */
    protected static final ButtonTextures SPRITES = new ButtonTextures(class_2960.method_60655(Main.MOD_ID, "button/select/realms"), class_2960.method_60655(Main.MOD_ID, "button/select/realms_disabled"), class_2960.method_60655(Main.MOD_ID, "button/select/realms_highlighted"));

    private RealmsButton(int x, int y, int width, int height, class_2561 message, Runnable onPress, @Nullable class_7919 tooltip) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
        this.tooltip = tooltip;
    }

    @Override
    public void render(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        if (!this.visible) {
            return;
        }
        // Hover is refreshed on each visible frame before the sprite lookup uses it.
        this.hovered = this.isMouseOver(mouseX, mouseY);
        boolean isHighlighted = this.hovered || this.focused;
        // The tint comes from alpha, so the sprite and the label fade together.
        int tint = class_9848.method_61317(this.alpha);
        guiGraphics.method_52707(class_10799.field_56883, SPRITES.get(this.active, isHighlighted), this.x, this.y, this.width, this.height, tint);
        this.renderContents(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    protected void renderContents(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // An absent or empty message is shown as the literal "Button".
        class_2561 text = this.message != null && !this.message.getString().isEmpty() ? this.message : class_2561.method_43470("Button");
        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;
        int textWidth = font.method_27525(text);
        // Centres horizontally: a 40-pixel label in a width of 150 starts at x + 55.
        int textX = this.x + (this.width - textWidth) / 2;
        int textY = this.y + (this.height - 8) / 2;
        // Shifts the label 37 pixels down: with the default height of 20 it ends at y + 43,
        // outside the 20-pixel bounds, and it stays there when hovered.
        textY+=37;
        if (this.hovered || this.focused) {
            textY += 0;
        }
        int color = !this.active ? 0xA0A0A0 : 0xFFFFFF;
        // Turns alpha into one byte for the ARGB top bits; 1.0 gives 0xFF, so an active label is
        // 0xFFFFFFFF.
        int alpha = (int)(255.0f * this.alpha) & 0xFF;
        color = alpha << 24 | color & 0xFFFFFF;
        // Shadow is drawn one pixel down-right at slightly lower opacity
        int shadowAlpha = (int)(alpha * 0.85f) & 0xFF;
        // A black shadow at 85% of the label alpha, truncated, so 255 becomes 216.
        int shadowColor = shadowAlpha << 24 | 0;
        // Drawing the shadow first, with the font's shadow off, lets the label drawn next cover
        // it.
        guiGraphics.method_51439(font, text, textX + 1, textY + 1, shadowColor, false);
        guiGraphics.method_51439(font, text, textX, textY, color, false);
    }

    @Override
    protected void onClicked(int button) {
        // The mouse button index is unused; a null callback turns the click into a no-op.
        if (this.onPress != null) {
            this.onPress.run();
        }
    }

    @Override
    @Nullable
    public class_7919 getTooltip() {
        return this.tooltip;
    }

    @Override
    public void setTooltip(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    @Environment(value = EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        private final Runnable onPress;
        @Nullable
        private class_7919 tooltip;
        private int x = 0;
        private int y = 0;
        /**
         * The default size is 150 by 20, and the default position is 0,0.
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
            return this.pos(x, y).size(width, height);
        }

        public Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public RealmsButton build() {
            // Builds a new button on every call, sharing the Builder's message and callback
            // objects.
            return new RealmsButton(this.x, this.y, this.width, this.height, this.message, this.onPress, this.tooltip);
        }
    }

    /**
     * Message and callback are fixed here, and the Builder offers no way to change them
     * afterwards.
     */
    public static Builder builder(class_2561 message, Runnable onPress) {
        return new Builder(message, onPress);
    }
}
