package net.valratro.gui.elements;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_7919;

import org.jspecify.annotations.Nullable;

/**
 * A plain element with its own position, size and state, drawn by render and clicked through
 * onClicked. It is no widget itself: VanillaWidgetAdapter wraps it for the screen and copies the
 * widget's state onto it before each draw and click.
 */
@Environment(EnvType.CLIENT)
public abstract class ViewNode {
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Active, visible and fully opaque by default. The adapter copies these into its widget when
     * it is made, so an alpha of 0 would hide the button.
     */
    public boolean active = true;
    public boolean visible = true;
    public float alpha = 1.0F;
    public boolean focused;
    /**
     * Set by render, for the sprite and text of this frame.
     */
    protected boolean hovered;
    private @Nullable class_7919 tooltip;

    public ViewNode(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void render(class_332 guiGraphics, int mouseX, int mouseY, float delta);

    /**
     * Called by the adapter after its hit test and button check have passed.
     */
    protected abstract void onClicked(int button);

    /**
     * True inside the bounds of a visible node: left and top edges included, right and bottom
     * excluded.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public @Nullable class_7919 getTooltip() {
        return this.tooltip;
    }

    public void setTooltip(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }
}
