/*
 * Opens a world and its pause menu, then checks that Options leads to the mod's SettingsScreen, or
 * to class_429 with OPTIONS_OFF, and that Done returns to the pause menu. It also checks that the
 * other pause buttons still return to the game or to the title.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The pause menu's Options opens the mod's options screen, or the vanilla one when off. */
class PauseMenuTest {
    /**
     * Screen line of the pause menu, which every Done in this file must return to.
     */
    static final String PAUSE = "screen net.minecraft.class_433 \"menu.game\"";

    @Test
    void optionsOpensTheModsScreenAndDoneComesBackWhileTheOtherButtonsKeepTheirTargets() throws Exception {
        // The frames come from world, pause, Options at 150 92, Done at 200 185, and return to
        // game at 200 72. Then come pause again and return to menu at 200 120, so frames 3 to 7
        // hold each result.
        List<List<String>> f = Game.frames(new Game().run("world", "pause", "click 150 92", "click 200 185",
                "click 200 72", "pause", "click 200 120", "quit"));
        assertEquals(List.of(
                "widget net.minecraft.class_4185 \"menu.returnToGame\" 111 68 204 20 active",
                "widget net.minecraft.class_4185 \"menu.options\" 111 92 98 20 active",
                "widget net.minecraft.class_4185 \"menu.returnToMenu\" 111 116 204 20 active"), Game.widgets(f.get(2)));
        assertEquals("screen net.valratro.gui.elements.screen.SettingsScreen \"options.title\"", f.get(3).get(0));
        assertEquals(PAUSE, f.get(4).get(0));
        // "none" with an empty title means no screen is open, so the player is back in the world.
        assertEquals("screen none \"\"", f.get(5).get(0));
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", f.get(7).get(0));
    }

    @Test
    void optionsOffOpensTheVanillaOptionsScreenAndDoneComesBack() throws Exception {
        List<List<String>> f = Game.frames(new Game().configFile(OptionsTest.OPTIONS_OFF)
                .run("world", "pause", "click 150 92", "click 200 218", "quit"));
        // The vanilla screen's Done sits lower, so this run clicks 200 218 instead of 200 185.
        assertEquals("screen net.minecraft.class_429 \"options.title\"", f.get(3).get(0));
        assertEquals(PAUSE, f.get(4).get(0));
    }
}
