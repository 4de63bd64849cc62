// Stand-in for ModMenu's ModsScreen (another mod, found by reflection): only what the mod calls.
package com.terraformersmc.modmenu.gui;

import net.minecraft.HostBackScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** ModMenu's mod list: here only its title, Done and Escape back to the parent. */
public class ModsScreen extends HostBackScreen {
    public ModsScreen(class_437 parent) {
        super(class_2561.method_43470("Mods"), parent);
    }
}
