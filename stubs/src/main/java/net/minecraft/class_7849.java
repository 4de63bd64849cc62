// Stand-in for Minecraft's EqualSpacingLayout (intermediary class_7849): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Children across the given width with equal gaps between them. */
public class class_7849 implements class_8133 {
    private final int width;
    private final int height;
    private final List<class_8021> children = new ArrayList<>();
    private int x;
    private int y;

    /** Only the horizontal orientation exists here. */
    public class_7849(int width, int height, class_7851 orientation) {
        // The orientation argument is ignored and children are always laid out across, unlike
        // Minecraft's EqualSpacingLayout, which also stacks them down for a vertical orientation.
        this.width = width;
        this.height = height;
    }

    /** addChild */
    public <T extends class_8021> T method_46495(T child) {
        this.children.add(child);
        return child;
    }

    @Override
    public void method_48222() {
        int used = 0;
        for (class_8021 child : this.children) {
            used += child.method_25368();
        }
        int gap = this.children.size() > 1 ? (this.width - used) / (this.children.size() - 1) : 0;
        int childX = this.x;
        for (class_8021 child : this.children) {
            child.method_48229(childX, this.y);
            childX += child.method_25368() + gap;
        }
    }

    @Override
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
        this.method_48222();
    }

    @Override
    public int method_46426() {
        return this.x;
    }

    @Override
    public int method_46427() {
        return this.y;
    }

    @Override
    public int method_25368() {
        return this.width;
    }

    @Override
    public int method_25364() {
        int tallest = this.height;
        for (class_8021 child : this.children) {
            tallest = Math.max(tallest, child.method_25364());
        }
        return tallest;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        for (class_8021 child : this.children) {
            child.method_48206(visitor);
        }
    }

    /** Stand-in for EqualSpacingLayout.Orientation. */
    public enum class_7851 {
        /** HORIZONTAL */
        field_40789
    }
}
