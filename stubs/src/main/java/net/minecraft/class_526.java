// Stand-in for Minecraft's SelectWorldScreen (intermediary class_526): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_526 extends HostBackScreen {
    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"), parent);
    }
}
