// Stand-in for Minecraft's JoinMultiplayerScreen (intermediary class_500): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_500 extends HostBackScreen {
    public class_500(class_437 parent) {
        super(class_2561.method_43471("multiplayer.title"), parent);
    }
}
