/*
 * A client player subclass built in the level that ScreenPlayerManager supplies, with method_7325
 * and method_68878 both fixed to false.
 */
package net.valratro.gui.elements.buttons.titlescreen.player;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_638;
import net.minecraft.class_742;

/**
 * Builds on ScreenPlayerManager's level and throws IllegalStateException when there is none.
 */
@Environment(EnvType.CLIENT)
public class ScreenPlayer extends class_742 {
    public ScreenPlayer(GameProfile gameProfile) {
        super(getCurrentLevel(), gameProfile);
    }

    /**
     * Static because it is called in the super(...) argument, before the instance exists;
     * getOrCreateFakeLevel may create and cache the level on this first call.
     */
    private static class_638 getCurrentLevel() {
        class_638 level = ScreenPlayerManager.getOrCreateFakeLevel();
        if (level == null) {
            throw new IllegalStateException("没有可用的世界");
        }
        return level;
    }

    @Override
    public boolean method_7325() {
        return false;
    }

    @Override
    public boolean method_68878() {
        return false;
    }
}
