// Stand-in for Minecraft's MouseButtonEvent (intermediary class_11909): only what the mod calls.
package net.minecraft;

/** comp_4798 x, comp_4799 y, comp_4800 the button. */
public record class_11909(double comp_4798, double comp_4799, class_11909.MouseButtonInfo comp_4800) {
    /** button() */
    public int method_74245() {
        return comp_4800.button();
    }

    /** Stand-in for MouseButtonInfo, whose intermediary name the mod's source does not show: 0 is the left button. */
    public record MouseButtonInfo(int button) {
    }
}
