// Stand-in for Minecraft's VideoSettingsScreen (intermediary class_446): only what the mod calls.
package net.minecraft;

/**
 * Only opened by the mod: its title, Done and Escape back to the parent. Not final: the mod makes
 * anonymous subclasses.
 */
public class class_446 extends class_4667 {
    public class_446(class_437 parent, class_310 minecraft, class_315 options) {
        super(parent, options, class_2561.method_43471("options.videoTitle"));
    }

    @Override
    protected void method_60325() {
    }
}
