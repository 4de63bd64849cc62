/*
 * Draws the credits button from the sprite set in SPRITE, with its message centred over it and
 * lowered one pixel while method_25367 is true. A press reaches the OnPress callback through
 * method_25306, with the button as argument. Builder keeps the message and callback, plus bounds
 * from pos and size, for build to pass to the protected constructor. Unset bounds stay 0.
 */
package net.valratro.gui.elements.buttons.options;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

/**
 * Credits and attribution button of the options screen, drawn from its own sprite set.
 */
@Environment(EnvType.CLIENT)
public class CopyrightButton extends class_4264 {
    /**
     * Static and shared. The paths are given as plain, disabled, then highlighted.
     */
    private static final class_8666 SPRITE = new class_8666(
            class_2960.method_60655("auui", "great/options/copyright"),
            class_2960.method_60655("auui", "great/options/copyright_disabled"),
            class_2960.method_60655("auui", "great/options/copyright_highlighted"));
    /**
     * Final and unchecked. A null value fails only at press time, with NullPointerException.
     */
    protected final OnPress onPress;

    public static Builder builder(class_2561 component, OnPress onPress) {
        return new Builder(component, onPress);
    }

    protected CopyrightButton(int x, int y, int width, int height, class_2561 component, OnPress onPress) {
        super(x, y, width, height, component);
        this.onPress = onPress;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        class_310 minecraft = class_310.method_1551();
        // method_52729 selects the sprite from field_22763 and method_25367, drawn over this
        // button's bounds with a field_22765-based colour.
        guiGraphics.method_52707(class_10799.field_56883, SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        // The same field_22763 and field_22765 values drive the text, so sprite and text change
        // state together.
        int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, minecraft.field_1772, textColor);
    }

    /**
     * Example: at height 21 the text sits at y + 6, since (21 - 8) / 2 drops the half. Width 120
     * with text 44 wide gives x + 38.
     */
    @Override
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        // 悬停时文字下移一个像素
        int yOffset = this.method_25367() ? 1 : 0;
        // Centred text: x + (width - text width) / 2, and y + (height - 8) / 2 plus the hover
        // offset.
        guiGraphics.method_51439(font, this.method_25369(), this.method_46426() + (this.method_25368() - font.method_27525(this.method_25369())) / 2, this.method_46427() + (this.method_25364() - 8) / 2 + yOffset, color, true);
    }

    @Override
    public void method_25306() {
        this.onPress.onPress(this);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        public Builder(class_2561 component, OnPress onPress) {
            this.message = component;
            this.onPress = onPress;
        }

        /**
         * Sets x and y alone. Earlier size values are kept.
         */
        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each call makes a new button from the current settings.
         */
        public CopyrightButton build() {
            // Reusing the builder after build changes only buttons built later.
            return new CopyrightButton(this.x, this.y, this.width, this.height, this.message, this.onPress);
        }
    }

    @Environment(EnvType.CLIENT)
    public interface OnPress {
        void onPress(CopyrightButton button);
    }
}
