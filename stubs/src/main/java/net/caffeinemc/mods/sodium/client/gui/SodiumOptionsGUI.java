// Stand-in for Sodium's SodiumOptionsGUI (another mod, found by reflection): only what the mod calls.
package net.caffeinemc.mods.sodium.client.gui;

import net.minecraft.HostBackScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Sodium's video options: here only its title, Done and Escape back to the parent. */
public class SodiumOptionsGUI extends HostBackScreen {
    private SodiumOptionsGUI(class_437 parent) {
        super(class_2561.method_43470("Sodium Options"), parent);
    }

    public static class_437 createScreen(class_437 parent) {
        return new SodiumOptionsGUI(parent);
    }
}
