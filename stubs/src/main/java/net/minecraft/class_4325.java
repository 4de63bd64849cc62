// Stand-in for Minecraft's RealmsMainScreen (intermediary class_4325): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_4325 extends HostBackScreen {
    public class_4325(class_437 parent) {
        super(class_2561.method_43471("menu.online"), parent);
    }
}
