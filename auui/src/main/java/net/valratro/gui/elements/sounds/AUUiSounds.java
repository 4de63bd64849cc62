/*
 * Holds the one sound the mod uses, SLIDER, built from the id auui:slider.auui through
 * registerSoundEvent; registerSounds only logs the mod id and registers nothing further.
 */
package net.valratro.gui.elements.sounds;

import net.valratro.gui.Auui;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

@Environment(EnvType.CLIENT)
public class AUUiSounds {
    public static final class_3414 SLIDER = registerSoundEvent(class_2960.method_60655("auui","slider.auui"));
    private static class_3414 registerSoundEvent(class_2960 id) {
        return class_3414.method_47908(id);
    }
    public static void registerSounds() {
        Auui.LOGGER.info("Registering Mod Sounds for " + Auui.MOD_ID);
    }
}
