// Stand-in for Minecraft's OptionsList (intermediary class_353): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays option widgets out in two 150-wide columns, 25 px a row from {@code top}; the owning
 * options sub-screen adds them to itself.
 */
public class class_353 {
    private final class_315 options;
    private final int left;
    private final int top;
    final List<class_339> widgets = new ArrayList<>();

    class_353(class_315 options, int screenWidth, int top) {
        this.options = options;
        this.left = screenWidth / 2 - 155;
        this.top = top;
    }

    /** addSmall: each option's widget, two a row. */
    public void method_20408(class_7172<?>... options) {
        for (class_7172<?> option : options) {
            int i = this.widgets.size();
            this.widgets.add(option.method_18520(this.options, this.left + i % 2 * 160, this.top + i / 2 * 25, 150));
        }
    }
}
