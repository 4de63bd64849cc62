// Stand-in for Minecraft's SkinCustomizationScreen (intermediary class_440): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_440 extends class_4667 {
    public class_440(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.skinCustomisation.title"));
    }

    @Override
    protected void method_60325() {
    }
}
