/*
 * Draws a wide picture button whose label scrolls or clips within its bounds. Each frame,
 * method_48579 draws a sprite chosen from field_22763 and method_25367, then passes a text color
 * to method_48589, which hands the label to method_49604 with a margin of 2. A press gives the
 * button to the OnPress callback stored at construction. The nested Builder gathers bounds and an
 * optional tooltip, and build creates the button and sets that tooltip on it.
 */
package net.valratro.gui.elements.buttons.playscreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_7919;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

/**
 * The large singleplayer picture of the play screen, beside MultiplayerButton, RealmsButton and
 * BackButton. Code outside this package and subclasses creates it only through builder().
 */
@Environment(EnvType.CLIENT)
public class SingleplayerButton extends class_4264 {
    /**
     * All three ids point to the same path, so the state arguments passed to method_52729 always
     * resolve to one picture.
     */
    private static final class_8666 SPRITE = new class_8666(class_2960.method_60655("auui", "great/play/singleplayer"), class_2960.method_60655("auui", "great/play/singleplayer"), class_2960.method_60655("auui", "great/play/singleplayer"));

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        class_310 minecraft = class_310.method_1551();
        // Sprite first, then text over it. Both take their alpha from field_22765.
        guiGraphics.method_52707(class_10799.field_56883, SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        // The base color depends only on field_22763, not on hover: -1 while it is set and
        // -6250336 while it is cleared.
        int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, minecraft.field_1772, textColor);
    }

    @Override
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        this.method_49604(guiGraphics, font, 2, color);
    }

    /**
     * Set once in the constructor and never checked, so a null callback fails only when the button
     * is pressed.
     */
    protected final SingleplayerButton.OnPress onPress;

    /**
     * Nothing is checked here; component and onPress go straight into the Builder's final fields.
     */
    public static SingleplayerButton.Builder builder(class_2561 component, SingleplayerButton.OnPress onPress) {
        return new SingleplayerButton.Builder(component, onPress);
    }

    protected SingleplayerButton(int x, int y, int width, int height, class_2561 component, SingleplayerButton.OnPress onPress) {
        super(x, y, width, height, component);
        this.onPress = onPress;
    }

    public void method_25306() {
        // Only forwards this button; what a press does belongs entirely to the callback.
        this.onPress.onPress(this);
    }

    /**
     * It can be reused: bounds and tooltip may be called in any order and more than once, with the
     * last call winning, and each build gives a new button.
     */
    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        private final SingleplayerButton.OnPress onPress;
        /**
         * Stays null unless tooltip is called; build passes it on either way.
         */
        @Nullable
        private class_7919 tooltip;
        private int x;
        private int y;
        private int width;
        private int height;

        public Builder(class_2561 component, SingleplayerButton.OnPress onPress) {
            this.message = component;
            this.onPress = onPress;
        }

        /**
         * Nothing is validated, so a builder that never calls this yields a zero-size button at
         * (0, 0).
         */
        public SingleplayerButton.Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Returns the same builder so calls can chain, as in builder(text, press).bounds(10, 20,
         * 80, 20).tooltip(tip).build().
         */
        public SingleplayerButton.Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public SingleplayerButton build() {
            SingleplayerButton button = new SingleplayerButton(this.x, this.y, this.width, this.height, this.message, this.onPress);
            // The constructor takes no tooltip, so it is set on the finished button here,
            // including a null one.
            button.method_47400(this.tooltip);
            return button;
        }
    }

    @Environment(EnvType.CLIENT)
    public interface OnPress {
        /**
         * Receives the pressed button, so one callback can serve several buttons.
         */
        void onPress(SingleplayerButton button);
    }
}
