// Stand-in for Minecraft's CreditsAndAttributionScreen (intermediary class_8219): only what the mod calls.
package net.minecraft;

/** Only opened by the mod: its title, Done and Escape back to the parent. */
public final class class_8219 extends HostBackScreen {
    public class_8219(class_437 parent) {
        super(class_2561.method_43471("credits_and_attribution.screen.title"), parent);
    }
}
