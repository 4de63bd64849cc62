// Stand-in for Minecraft's WidgetSprites (intermediary class_8666): only what the mod calls.
package net.minecraft;

public final class class_8666 {
    private final class_2960 enabled;
    private final class_2960 disabled;
    private final class_2960 enabledFocused;

    public class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused) {
        this.enabled = enabled;
        this.disabled = disabled;
        this.enabledFocused = enabledFocused;
    }

    /** get(enabled, focused) */
    public class_2960 method_52729(boolean isEnabled, boolean focused) {
        if (!isEnabled) {
            return disabled;
        }
        return focused ? enabledFocused : enabled;
    }
}
