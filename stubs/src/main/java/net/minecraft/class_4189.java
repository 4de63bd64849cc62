// Stand-in for Minecraft's AccessibilityOptionsScreen (intermediary class_4189): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_4189 extends class_4667 {
    public class_4189(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.accessibility.title"));
    }

    @Override
    protected void method_60325() {
    }
}
