// Stand-in for Minecraft's SoundOptionsScreen (intermediary class_443): only what the mod calls.
package net.minecraft;

/**
 * Only opened by the mod: its title, Done and Escape back to the parent. Not final: the mod makes
 * anonymous subclasses.
 */
public class class_443 extends class_4667 {
    public class_443(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.sounds.title"));
    }

    @Override
    protected void method_60325() {
    }
}
