// Stand-in for Minecraft's AbstractButton (intermediary class_4264): only what the mod calls; a mixin target.
package net.minecraft;

/**
 * Presses on any mouse click. Unlike Minecraft's AbstractButton, this stub has no keyPressed
 * override, so Enter or Space on a focused button gets the default false and nothing is pressed.
 */
public abstract class class_4264 extends class_339 {
    /** SPRITES */
    private static final class_8666 field_45339 = new class_8666(class_2960.method_60656("widget/button"),
            class_2960.method_60656("widget/button_disabled"), class_2960.method_60656("widget/button_highlighted"));

    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** onPress */
    public abstract void method_25306();

    @Override
    public void method_25348(class_11909 event, boolean doubleClick) {
        this.method_25306();
    }

    /** renderWidget: the sprite from field_45339.method_52729 (a mixin redirects it), then renderString. */
    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_52707(class_10799.field_56883, field_45339.method_52729(this.field_22763, this.method_25367()),
                this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
        int color = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, class_310.method_1551().field_1772, color);
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
        this.method_37021(narrationElementOutput);
    }

    /** renderString */
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        this.method_49604(guiGraphics, font, 2, color);
    }
}
