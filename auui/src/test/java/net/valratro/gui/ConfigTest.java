/*
 * Checks how config/auui.json reads after a session, for four starting states: absent, version 1,
 * malformed or empty, and partial but current. Each test builds a Game, may seed the file, runs
 * commands, and then compares the file text or the last drawn frame.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** ConfigManager's rules for config/auui.json at start, read from the file after the run. */
class ConfigTest {
    /**
     * The text block begins with two newlines before the brace, and the file is compared character
     * for character. Any change in key order, indentation or spacing in the written file fails
     * these tests.
     */
    private static final String DEFAULTS = """


            {
              "configVersion": 2,
              "auuiMod": true,
              "renderChineseLogo": false,
              "whiteLogo": true,
              "renderAuuiBackground": true,
              "renderAuuiOptions": true,
              "renderEdition": false,
              "renderPlayerModel": true,
              "renderAuuiDeathScreen": true,
              "renderModsMenuButtonInTitle": false,
              "changeVanillaButtonTextures": false,
              "enableSplashTexts": true,
              "updateChecker": true
            }""";

    @Test
    void missingFileIsCreatedWithDefaults() throws Exception {
        Game game = new Game();
        game.run("quit");
        assertEquals(DEFAULTS, Files.readString(game.config()));
    }

    /** A file without configVersion is v1: saved as v2, its values kept, renderEdition (new in v2) set on. */
    @Test
    void versionOneFileIsMigratedAndSaved() throws Exception {
        Game game = new Game().configFile("{\"auuiMod\": false}");
        List<String> out = game.run("quit");
        assertTrue(out.contains("[AUUI] 迁移旧版配置 v1 -> v2"), String.join("\n", out));
        assertEquals(DEFAULTS.replace("\"auuiMod\": true", "\"auuiMod\": false")
                .replace("\"renderEdition\": false", "\"renderEdition\": true"), Files.readString(game.config()));
        assertTrue(Game.lastFrame(out).contains("widget net.minecraft.class_4185 \"menu.singleplayer\" 113 108 200 20 active"));
    }

    @Test
    void malformedOrEmptyFileIsReplacedByDefaults() throws Exception {
        // One text is cut off mid-value and the other is empty, and each one gets a fresh Game.
        for (String text : List.of("{\"auuiMod\": fal", "")) {
            Game game = new Game().configFile(text);
            game.run("quit");
            assertEquals(DEFAULTS, Files.readString(game.config()), "after " + text);
        }
    }

    /** A current file is neither rewritten nor reset: its value is honoured, missing keys default, unknown keys are ignored. */
    @Test
    void partialFileKeepsItsValuesAndDefaultsTheRest() throws Exception {
        String partial = "{\"configVersion\": 2, \"enableSplashTexts\": false, \"bogus\": 7}";
        Game game = new Game().configFile(partial);
        List<String> frame = Game.lastFrame(game.run("render", "quit"));
        // The file must match the seeded text exactly, so neither the unknown bogus key nor the
        // defaulted keys are written back.
        assertEquals(partial, Files.readString(game.config()));
        // A Play button at 327 130, 80 by 40, shows that auuiMod defaulted to true.
        // AUUiMenuButtons puts it at width - 100, and with height 240 playY is 130.
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.titlescreen.PlayButton \"Play\" 327 130 80 40 active"),
                String.join("\n", frame));
        // With enableSplashTexts false, onRenderSplashText skips the splash draw, so no splash
        // line appears in the frame.
        assertFalse(frame.stream().anyMatch(l -> l.startsWith("text \"Stand-in splash!\"")));
    }
}
