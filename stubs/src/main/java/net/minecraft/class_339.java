// Stand-in for Minecraft's AbstractWidget (intermediary class_339): only what the mod and the host call.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_339 implements class_4068, class_364, class_6379, class_8021 {
    private static final class_3414 CLICK = class_3414.method_47908(class_2960.method_60656("ui.button.click"));
    private int x;
    private int y;
    /** width */
    protected int field_22758;
    private int height;
    private class_2561 message;
    /** isHovered */
    protected boolean field_22762;
    /** active */
    public boolean field_22763 = true;
    /** visible */
    public boolean field_22764 = true;
    /** alpha */
    protected float field_22765 = 1.0F;
    private boolean focused;
    class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.height = height;
        this.message = message;
    }

    /** render: skips an invisible widget, updates the hover state, then draws through renderWidget. */
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!this.field_22764) {
            return;
        }
        this.field_22762 = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + height;
        this.method_48579(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick);

    /** updateWidgetNarration */
    protected abstract void method_47399(class_6382 narrationElementOutput);

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return field_22758;
    }

    @Override
    public int method_25364() {
        return height;
    }

    /** setWidth */
    public void method_25358(int width) {
        this.field_22758 = width;
    }

    /** setSize */
    public void method_55445(int width, int height) {
        this.field_22758 = width;
        this.height = height;
    }

    @Override
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        visitor.accept(this);
    }

    /** setAlpha */
    public void method_25350(float alpha) {
        this.field_22765 = alpha;
    }

    /** the alpha */
    public float method_75798() {
        return field_22765;
    }

    /** isHoveredOrFocused */
    public boolean method_25367() {
        return field_22762 || focused;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** setTabOrderGroup: there is no keyboard navigation in text mode. */
    public void method_48591(int group) {
    }

    /** isActive: visible and active. */
    @Override
    public boolean method_37303() {
        return field_22764 && field_22763;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return method_37303() && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + height;
    }

    /** mouseClicked: a left click on an active widget plays the click sound and calls onClick. */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        if (method_37303() && method_25351(event.comp_4800()) && method_25405(event.comp_4798(), event.comp_4799())) {
            method_25354(class_310.method_1551().method_1483());
            method_25348(event, doubleClick);
            return true;
        }
        return false;
    }

    /** mouseReleased: calls onRelease for the left button. */
    @Override
    public boolean method_25406(class_11909 event) {
        if (method_25351(event.comp_4800())) {
            method_25357(event);
            return true;
        }
        return false;
    }

    /** isValidClickButton: the left button. */
    public boolean method_25351(class_11909.MouseButtonInfo buttonInfo) {
        return buttonInfo.button() == 0;
    }

    /** playDownSound */
    public void method_25354(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_4758(CLICK, 1.0F));
    }

    /** onClick */
    public void method_25348(class_11909 event, boolean doubleClick) {
    }

    /** onRelease */
    public void method_25357(class_11909 event) {
    }

    /** createNarrationMessage */
    protected class_5250 method_25360() {
        return class_2561.method_43469("gui.narrate.button", message);
    }

    /** defaultButtonNarrationText: nothing is narrated in text mode. */
    protected void method_37021(class_6382 narrationElementOutput) {
    }

    /** renderScrollingString: the message centred between the margins (no scrolling in text mode). */
    protected void method_49604(class_332 guiGraphics, class_327 font, int margin, int color) {
        int left = x + margin;
        int right = x + field_22758 - margin;
        guiGraphics.method_27534(font, message, (left + right) / 2, y + (height - 8) / 2, color);
    }
}
