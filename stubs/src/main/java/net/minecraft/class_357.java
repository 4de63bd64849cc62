// Stand-in for Minecraft's AbstractSliderButton (intermediary class_357): only what the mod calls; a mixin target.
package net.minecraft;

public abstract class class_357 extends class_339 {
    private static final class_2960 SLIDER_SPRITE = class_2960.method_60656("widget/slider");
    private static final class_2960 HIGHLIGHTED_SPRITE = class_2960.method_60656("widget/slider_highlighted");
    private static final class_2960 SLIDER_HANDLE_SPRITE = class_2960.method_60656("widget/slider_handle");
    private static final class_2960 SLIDER_HANDLE_HIGHLIGHTED_SPRITE = class_2960.method_60656("widget/slider_handle_highlighted");
    /** value, from 0 to 1 */
    protected double field_22753;
    /** canChangeValue: set by keyboard editing in the game; there is no keyboard editing in text mode. */
    private boolean field_41796;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** getSprite */
    private class_2960 method_52716() {
        return this.method_25370() && !this.field_41796 ? HIGHLIGHTED_SPRITE : SLIDER_SPRITE;
    }

    /** getHandleSprite */
    private class_2960 method_52717() {
        return !this.field_22762 && !this.field_41796 ? SLIDER_HANDLE_SPRITE : SLIDER_HANDLE_HIGHLIGHTED_SPRITE;
    }

    /** renderWidget: the track, the 8 px handle at the value, then the message. */
    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int color = class_9848.method_61317(this.field_22765);
        guiGraphics.method_52707(class_10799.field_56883, this.method_52716(),
                this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), color);
        guiGraphics.method_52707(class_10799.field_56883, this.method_52717(),
                this.method_46426() + (int) (this.field_22753 * (this.method_25368() - 8)), this.method_46427(), 8, this.method_25364(), color);
        this.method_49604(guiGraphics, class_310.method_1551().field_1772, 2,
                class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336));
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }

    /** onClick: the value follows the mouse x. */
    @Override
    public void method_25348(class_11909 event, boolean doubleClick) {
        this.method_25347((event.comp_4798() - (this.method_46426() + 4)) / (this.method_25368() - 8));
    }

    /** setValue: clamps to 0..1, applies a changed value, then updates the message. */
    private void method_25347(double value) {
        double old = this.field_22753;
        this.field_22753 = class_3532.method_15350(value, 0.0, 1.0);
        if (old != this.field_22753) {
            this.method_25344();
        }
        this.method_25346();
    }

    /** A slider makes no sound on press ... */
    @Override
    public void method_25354(class_1144 soundManager) {
    }

    /** ... but on release (onRelease). */
    @Override
    public void method_25357(class_11909 event) {
        super.method_25354(class_310.method_1551().method_1483());
    }

    /** updateMessage */
    protected abstract void method_25346();

    /** applyValue */
    protected abstract void method_25344();
}
