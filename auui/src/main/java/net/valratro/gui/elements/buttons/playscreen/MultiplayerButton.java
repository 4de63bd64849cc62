/*
 * Client-only button on top of class_4264 whose code matches BackButton apart from its type names
 * and the auui "great/play/multiplayer" sprite. A caller builds it with builder(), sets position,
 * size, tooltip and narration hook on the Builder, and build() passes them to the protected
 * constructor. Rendering draws the sprite, then the message; pressing hands the button to the
 * stored OnPress; narration passes the superclass message through CreateNarration as a supplier.
 */
package net.valratro.gui.elements.buttons.playscreen;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_5250;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MultiplayerButton extends class_4264 {
    /**
     * The same identifier fills all three slots, so the texture drawn does not change with the two
     * flags given to method_52729.
     */
    private static final class_8666 SPRITE = new class_8666(class_2960.method_60655("auui", "great/play/multiplayer"), class_2960.method_60655("auui", "great/play/multiplayer"), class_2960.method_60655("auui", "great/play/multiplayer"));

    /**
     * Size presets for callers; the Builder starts at DEFAULT_WIDTH by DEFAULT_HEIGHT.
     */
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int BIG_WIDTH = 200;
    public static final int DEFAULT_HEIGHT = 20;
    public static final int DEFAULT_SPACING = 8;

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        class_310 minecraft = class_310.method_1551();
        // The sprite is drawn across the widget's position and size, with field_22765 turned into
        // a tint by class_9848.method_61317.
        guiGraphics.method_52707(class_10799.field_56883, SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        // field_22763 selects the text colour: -1 when true, -6250336 when false, then combined
        // with field_22765 via class_9848.method_71346.
        int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, minecraft.field_1772, textColor);
    }

    @Override
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        this.method_49604(guiGraphics, font, 2, color);
    }

    /**
     * Default narration: returns the superclass message unchanged by calling the supplier.
     */
    protected static final CreateNarration DEFAULT_NARRATION = supplier -> supplier.get();
    protected final MultiplayerButton.OnPress onPress;
    protected final MultiplayerButton.CreateNarration createNarration;

    public static MultiplayerButton.Builder builder(class_2561 component, MultiplayerButton.OnPress onPress) {
        return new MultiplayerButton.Builder(component, onPress);
    }

    /**
     * x, y, width and height go straight to the superclass; the callbacks are stored without null
     * checks.
     */
    protected MultiplayerButton(int x, int y, int width, int height, class_2561 component, MultiplayerButton.OnPress onPress, MultiplayerButton.CreateNarration createNarration) {
        super(x, y, width, height, component);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }

    /**
     * The handler receives this button, so a shared handler can tell which widget fired.
     */
    public void method_25306() {
        this.onPress.onPress(this);
    }

    /**
     * Wrapping super.method_25360() in a lambda lets a custom hook skip, decorate or replace the
     * default text; it is only computed if the hook calls get().
     */
    @Override
    protected class_5250 method_25360() {
        return this.createNarration.createNarrationMessage(() -> {
            return super.method_25360();
        });
    }

    public void method_47399(class_6382 narrationElementOutput) {
        this.method_37021(narrationElementOutput);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        private final MultiplayerButton.OnPress onPress;
        @Nullable
        private class_7919 tooltip;
        private int x;
        private int y;
        /**
         * x and y stay 0 unless pos or bounds is called.
         */
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private MultiplayerButton.CreateNarration createNarration;

        public Builder(class_2561 component, MultiplayerButton.OnPress onPress) {
            this.createNarration = MultiplayerButton.DEFAULT_NARRATION;
            this.message = component;
            this.onPress = onPress;
        }

        public MultiplayerButton.Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Changes only the width, leaving height at DEFAULT_HEIGHT unless size or bounds sets it.
         */
        public MultiplayerButton.Builder width(int width) {
            this.width = width;
            return this;
        }

        public MultiplayerButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Chains pos then size, so it overwrites all four values set earlier by pos, width or
         * size.
         */
        public MultiplayerButton.Builder bounds(int x, int y, int width, int height) {
            return this.pos(x, y).size(width, height);
        }

        public MultiplayerButton.Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public MultiplayerButton.Builder createNarration(MultiplayerButton.CreateNarration createNarration) {
            this.createNarration = createNarration;
            return this;
        }

        /**
         * A new button is created on every call from the Builder's current state, and method_47400
         * receives the tooltip even when it is null.
         */
        public MultiplayerButton build() {
            MultiplayerButton button = new MultiplayerButton(this.x, this.y, this.width, this.height, this.message, this.onPress, this.createNarration);
            button.method_47400(this.tooltip);
            return button;
        }
    }

    @Environment(EnvType.CLIENT)
    public interface OnPress {
        void onPress(MultiplayerButton button);
    }

    @Environment(EnvType.CLIENT)
    public interface CreateNarration {
        class_5250 createNarrationMessage(Supplier<class_5250> narrationSupplier);
    }
}
