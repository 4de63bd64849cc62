// Stand-in for Minecraft's LinearLayout (intermediary class_8667): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Children one after another, down (vertical) or across (horizontal), with the spacing between them. */
public class class_8667 implements class_8133 {
    private final boolean vertical;
    private final List<class_8021> children = new ArrayList<>();
    /**
     * One shared settings object serves every child; Minecraft's LinearLayout also lets addChild
     * take settings for a single child.
     */
    private final class_7847 cellSettings = new class_7847();
    private int spacing;
    private int x;
    private int y;

    private class_8667(boolean vertical) {
        this.vertical = vertical;
    }

    /** vertical */
    public static class_8667 method_52741() {
        return new class_8667(true);
    }

    /** horizontal */
    public static class_8667 method_52742() {
        return new class_8667(false);
    }

    /** spacing */
    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /** defaultCellSetting */
    public class_7847 method_52740() {
        return this.cellSettings;
    }

    /** addChild */
    public <T extends class_8021> T method_52736(T child) {
        this.children.add(child);
        return child;
    }

    @Override
    public void method_48222() {
        int offset = 0;
        for (class_8021 child : this.children) {
            if (this.vertical) {
                // Only horizontal centring from the default cell settings is applied, and only in
                // the vertical direction; Minecraft's LinearLayout applies the full
                // LayoutSettings, with padding and both alignments, in either direction.
                int childX = this.cellSettings.centerHorizontally ? this.x + (this.method_25368() - child.method_25368()) / 2 : this.x;
                child.method_48229(childX, this.y + offset);
                offset += child.method_25364() + this.spacing;
            } else {
                child.method_48229(this.x + offset, this.y);
                offset += child.method_25368() + this.spacing;
            }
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
        return this.vertical ? this.largest(true) : this.sum(true);
    }

    @Override
    public int method_25364() {
        return this.vertical ? this.sum(false) : this.largest(false);
    }

    private int largest(boolean width) {
        int largest = 0;
        for (class_8021 child : this.children) {
            largest = Math.max(largest, width ? child.method_25368() : child.method_25364());
        }
        return largest;
    }

    private int sum(boolean width) {
        int sum = Math.max(0, this.children.size() - 1) * this.spacing;
        for (class_8021 child : this.children) {
            sum += width ? child.method_25368() : child.method_25364();
        }
        return sum;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        for (class_8021 child : this.children) {
            child.method_48206(visitor);
        }
    }
}
