/*
 * Holds the mod id used as the texture namespace; common startup does nothing.
 */
package net.valratro.gui;

import net.fabricmc.api.ModInitializer;

public class Main implements ModInitializer {
    public static String MOD_ID = "auui";

    @Override
    public void onInitialize() {}
}
