// Stand-in for Minecraft's Screen (intermediary class_437): only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen holds its widgets: children take the mouse in order, renderables are drawn in order.
 * The host draws a frame with renderBackground and then render.
 */
public abstract class class_437 implements class_364, class_4068 {
    /** FOOTER_SEPARATOR */
    public static final class_2960 field_49896 = class_2960.method_60656("textures/gui/footer_separator.png");
    private static final class_766 PANORAMA = new class_766();
    /** title */
    protected final class_2561 field_22785;
    /** minecraft */
    protected class_310 field_22787;
    /** font */
    protected class_327 field_22793;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> renderables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(minecraft, width, height): takes the size, drops the old widgets and runs init. */
    public void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.clearWidgets();
        this.method_25426();
    }

    /** resize: takes the new size and repositions the elements. */
    public void method_25410(class_310 minecraft, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_48640();
    }

    /** init */
    protected void method_25426() {
    }

    /** repositionElements: rebuilds the widgets. */
    protected void method_48640() {
        this.clearWidgets();
        this.method_25426();
    }

    private void clearWidgets() {
        this.children.clear();
        this.renderables.clear();
        this.focused = null;
        this.dragging = false;
    }

    /** children */
    public List<? extends class_364> method_25396() {
        return this.children;
    }

    /** addRenderableWidget */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
        this.renderables.add(widget);
        this.children.add(widget);
        return widget;
    }

    /** removeWidget */
    protected void method_37066(class_364 widget) {
        this.renderables.remove(widget);
        this.children.remove(widget);
        if (this.focused == widget) {
            this.focused = null;
        }
    }

    /** Host only: one frame, the background and then the screen. */
    void hostRender(class_332 guiGraphics, int mouseX, int mouseY) {
        this.method_25420(guiGraphics, mouseX, mouseY, 0.0F);
        this.method_25394(guiGraphics, mouseX, mouseY, 0.0F);
    }

    /** render: every renderable in order. */
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (class_4068 renderable : List.copyOf(this.renderables)) {
            renderable.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground: the panorama when no world is loaded. */
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.field_22787.field_1687 == null) {
            this.method_57728(guiGraphics, partialTick);
        }
    }

    /** renderPanorama */
    protected void method_57728(class_332 guiGraphics, float partialTick) {
        PANORAMA.method_3317(guiGraphics, this.field_22789, this.field_22790, 1.0F, partialTick);
    }

    /** tick */
    public void method_25393() {
    }

    /** onClose: back to no screen. */
    public void method_25419() {
        this.field_22787.method_1507(null);
    }

    /** isPauseScreen */
    public boolean method_25421() {
        return true;
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** keyPressed: Escape closes the screen when it allows it. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && this.method_25422()) {
            this.method_25419();
            return true;
        }
        return false;
    }

    /** mouseClicked: the first child that takes the click becomes focused (and dragged, for the left button). */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        for (class_364 child : List.copyOf(this.children)) {
            if (child.method_25402(event, doubleClick)) {
                // A press that rebuilt this screen leaves nothing to focus.
                if (this.children.contains(child)) {
                    this.setFocused(child);
                }
                if (this.focused == child && event.method_74245() == 0) {
                    this.dragging = true;
                }
                return true;
            }
        }
        return false;
    }

    /** mouseReleased: goes to the child that took the press. */
    @Override
    public boolean method_25406(class_11909 event) {
        if (event.method_74245() == 0 && this.dragging) {
            this.dragging = false;
            if (this.focused != null) {
                return this.focused.method_25406(event);
            }
        }
        return false;
    }

    private void setFocused(class_364 child) {
        if (this.focused != null && this.focused != child) {
            this.focused.method_25365(false);
        }
        this.focused = child;
        child.method_25365(true);
    }
}
