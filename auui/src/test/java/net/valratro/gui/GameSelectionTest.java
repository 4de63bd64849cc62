/*
 * Each test starts the game through Game, clicks Play on the title screen at 330 135 to reach the
 * game selection screen, and then checks the tiles' layout, where each tile leads and how the
 * tiles react to the language and to a multiplayer restriction. Results are read from Game.frames,
 * so frames.get(n) is the screen after the n-th command.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Play on the title screen opens the game selection screen. */
class GameSelectionTest {
    /**
     * The first line of any frame showing the game selection screen, compared with frame heads.
     */
    static final String SELECT = "screen net.valratro.gui.elements.screen.UnifiedGameSelectionScreen \"Select Game\"";
    /**
     * Common prefix of the selection screen's widget lines; each assertion appends the class name
     * and the rest of the line.
     */
    static final String TILE = "widget net.valratro.gui.elements.buttons.select.";

    /**
     * Maps each frame to its screen line. Every frame from Game.frames begins with a "screen "
     * line, so get(0) always exists.
     */
    static List<String> screens(List<List<String>> frames) {
        return frames.stream().map(f -> f.get(0)).toList();
    }

    @Test
    void tilesOpenTheirScreensAndBackReturnsToTheTitle() throws Exception {
        // The 12 commands give 13 frames. Play, then the singleplayer tile and Esc, then the
        // multiplayer tile, Proceed at 213 195 and Esc. Next come multiplayer again and Esc, then
        // the Realms tile and Esc, a resize to 854x480, and finally Back at 420 460.
        List<List<String>> frames = Game.frames(new Game().run("click 330 135",
                "click 60 100", "key esc",
                "click 170 100", "click 213 195", "key esc", "click 170 100", "key esc",
                "click 280 100", "key esc",
                "size 854 480", "click 420 460"));
        // At 427x240 the three 100 px tiles with 10 px gaps span 320 px, so they start at (427 -
        // 320) / 2 = 53 with the half pixel dropped. Their top is 240 / 2 - 50 = 70, and Back sits
        // 25 px above the bottom at 215.
        assertEquals(List.of(
                TILE + "UpString \"Select Game\" 113 6 200 20 inactive",
                TILE + "SingleplayerButton \"menu.singleplayer\" 53 70 100 100 active",
                TILE + "MultiplayerButton \"menu.multiplayer\" 163 70 100 100 active",
                TILE + "RealmsButton \"Realms\" 273 70 100 100 active",
                "widget net.valratro.gui.elements.buttons.basics.GreatButton \"Back\" 173 215 80 20 active"),
                Game.widgets(frames.get(1)));
        // Multiplayer shows the warning first; once it is passed (Proceed) the option skips it.
        assertEquals(List.of(TitleScreenTest.TITLE, SELECT,
                "screen net.minecraft.class_526 \"selectWorld.title\"", SELECT,
                "screen net.minecraft.class_4749 \"multiplayerWarning.header\"",
                "screen net.minecraft.class_500 \"multiplayer.title\"", SELECT,
                "screen net.minecraft.class_500 \"multiplayer.title\"", SELECT,
                "screen net.minecraft.class_4325 \"menu.online\"", SELECT,
                SELECT, TitleScreenTest.TITLE), screens(frames));
        // After the resize the same rules give tiles at (854 - 320) / 2 = 267 and 480 / 2 - 50 =
        // 190. Back lands at (854 - 80) / 2 = 387 and 480 - 25 = 455.
        assertEquals(List.of(
                TILE + "UpString \"Select Game\" 327 6 200 20 inactive",
                TILE + "SingleplayerButton \"menu.singleplayer\" 267 190 100 100 active",
                TILE + "MultiplayerButton \"menu.multiplayer\" 377 190 100 100 active",
                TILE + "RealmsButton \"Realms\" 487 190 100 100 active",
                "widget net.valratro.gui.elements.buttons.basics.GreatButton \"Back\" 387 455 80 20 active"),
                Game.widgets(frames.get(11)));
    }

    @Test
    void russianLanguageUsesTheModsSingleplayerLabel() throws Exception {
        // The language is switched before Play so that the selection screen is built with ru_ru.
        List<String> frame = Game.lastFrame(new Game().run("lang ru_ru", "click 330 135"));
        assertEquals(TILE + "SingleplayerButton \"Singleplayer\" 53 70 100 100 active",
                Game.line(frame, TILE + "SingleplayerButton "));
    }

    @Test
    void multiplayerNotAllowedLeavesTheMultiplayerTileInactive() throws Exception {
        // With --multiplayer banned, the second command clicks the multiplayer tile. frames.get(2)
        // still shows the selection screen, so the inactive tile opened nothing.
        List<List<String>> frames = Game.frames(new Game().flags("--multiplayer", "banned")
                .run("click 330 135", "click 170 100"));
        assertEquals(TILE + "MultiplayerButton \"menu.multiplayer\" 163 70 100 100 inactive",
                Game.line(frames.get(1), TILE + "MultiplayerButton "));
        assertEquals(SELECT, frames.get(2).get(0));
    }
}
