/*
 * Button built on class_4264 that draws one of three auui sprites chosen through
 * SPRITE.method_52729 from field_22763 and method_25367, then draws its message centered, one
 * pixel lower while method_25367 is true. Instances come from Builder, which gathers position,
 * size (default 150 by 20), tooltip and a narration hook before build. Pressing calls the OnPress
 * callback with the button itself, and narration text passes through CreateNarration, whose
 * default returns the supplied message unchanged.
 */
package net.valratro.gui.elements.buttons.basics;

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
public class GreatButton extends class_4264 {
    /**
     * Shared by every instance; the three ids are the normal, disabled and highlighted sprites in
     * the auui namespace.
     */
    private static final class_8666 SPRITE = new class_8666(
            class_2960.method_60655("auui", "great/button"),
            class_2960.method_60655("auui", "great/button_disabled"),
            class_2960.method_60655("auui", "great/button_highlighted"));
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int BIG_WIDTH = 200;
    public static final int DEFAULT_HEIGHT = 20;
    public static final int DEFAULT_SPACING = 8;

    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        class_310 minecraft = class_310.method_1551();
        guiGraphics.method_52707(class_10799.field_56883, SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        // The base color is -1 when field_22763 is true and -6250336 otherwise, then combined with
        // field_22765 through method_71346.
        int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, minecraft.field_1772, textColor);
    }

    @Override
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        // 悬停时文字下移一个像素
        int yOffset = this.method_25367() ? 1 : 0;
        // x is the left edge plus half the spare width, y the top plus half of height minus 8,
        // plus yOffset. Example: width 150, text width 41, height 20 gives x = left + 54 (integer
        // division of 109) and y = top + 6, or top + 7 when method_25367 is true.
        guiGraphics.method_51439(font, this.method_25369(), this.method_46426() + (this.method_25368() - font.method_27525(this.method_25369())) / 2, this.method_46427() + (this.method_25364() - 8) / 2 + yOffset, color, true);
    }

    /**
     * Calls the supplier and returns its result, so the base message is narrated as is.
     */
    protected static final CreateNarration DEFAULT_NARRATION = supplier -> supplier.get();
    protected final OnPress onPress;
    protected final CreateNarration createNarration;

    public static Builder builder(class_2561 component, OnPress onPress) {
        return new Builder(component, onPress);
    }

    /**
     * Protected, so outside code creates buttons through builder or a subclass.
     */
    protected GreatButton(int x, int y, int width, int height, class_2561 component, OnPress onPress, CreateNarration createNarration) {
        super(x, y, width, height, component);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }

    @Override
    public void method_25306() {
        // Passes the button itself, letting one callback serve several buttons.
        this.onPress.onPress(this);
    }

    @Override
    protected class_5250 method_25360() {
        // The supplier defers the super call until the hook invokes get, so a hook may wrap the
        // base message or skip it.
        return this.createNarration.createNarrationMessage(() -> super.method_25360());
    }

    @Override
    public void method_47399(class_6382 narrationElementOutput) {
        this.method_37021(narrationElementOutput);
    }

    @Environment(value=EnvType.CLIENT)
    public static class Builder {
        private final class_2561 message;
        public final OnPress onPress;
        @Nullable
        private class_7919 tooltip;
        /**
         * Both stay 0 unless pos or bounds is called.
         */
        private int x;
        private int y;
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private CreateNarration createNarration = GreatButton.DEFAULT_NARRATION;

        public Builder(class_2561 component, OnPress onPress) {
            this.message = component;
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

        /**
         * Applies pos first, then size, so one call sets all four values.
         */
        public Builder bounds(int x, int y, int width, int height) {
            return this.pos(x, y).size(width, height);
        }

        /**
         * A null tooltip is kept and passed on to method_47400 at build time.
         */
        public Builder tooltip(@Nullable class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Builder createNarration(CreateNarration createNarration) {
            this.createNarration = createNarration;
            return this;
        }

        /**
         * Each call makes a new button from the builder's current values, so one builder can
         * produce several buttons.
         */
        public GreatButton build() {
            GreatButton vanillaButton = new GreatButton(this.x, this.y, this.width, this.height, this.message, this.onPress, this.createNarration);
            vanillaButton.method_47400(this.tooltip);
            return vanillaButton;
        }
    }

    @Environment(value=EnvType.CLIENT)
    public static interface CreateNarration {
        public class_5250 createNarrationMessage(Supplier<class_5250> messageSupplier);
    }

    @Environment(value=EnvType.CLIENT)
    public static interface OnPress {
        public void onPress(GreatButton button);
    }
}
