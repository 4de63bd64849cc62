/*
 * Checks the mod's title menu: button layout, version and splash text, the screens its buttons
 * open, and the tooltips when multiplayer is disabled. With auuiMod off it checks the vanilla menu
 * with the mod's settings button added. Each test runs its own game and reads frames by command
 * index.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The title screen with auuiMod on and off. */
class TitleScreenTest {
    /**
     * Screen line of the title screen, also used by GameSelectionTest.
     */
    static final String TITLE = "screen net.minecraft.class_442 \"narrator.screen.title\"";
    static final String AUUI = "widget net.valratro.gui.elements.buttons.";
    /**
     * Version text the mod draws at the bottom left; y 230 is 10 px above the 240 px bottom.
     */
    static final String VERSION = "text \"Minecraft 1.21.10 | Alan's Unified Ui 0.2.1\" 2 230 #FFFFFFFF";



    /**
     * Matches on a prefix, so a text line can be found without knowing its position or colour.
     */
    static boolean has(List<String> frame, String start) {
        return frame.stream().anyMatch(l -> l.startsWith(start));
    }

    @Test
    void auuiMenuIsLaidOutAndEachButtonOpensItsScreen() throws Exception {
        // The commands click the left-side language, accessibility and settings buttons, then
        // Settings and Play, each followed by Esc, and end with Quit. That gives frames 1 to 10
        // and then the "stop" line.
        List<String> out = new Game().run("click 25 205", "key esc", "click 25 180", "key esc",
                "click 25 155", "key esc", "click 330 180", "key esc", "click 330 135", "key esc", "click 330 205");
        List<List<String>> frames = Game.frames(out);
        List<String> title = frames.get(0);
        // The six widgets are listed in the order the title frame prints them.
        assertEquals(List.of(
                AUUI + "titlescreen.PlayButton \"Play\" 327 130 80 40 active",
                AUUI + "basics.GreatButton \"Settings\" 327 175 80 20 active",
                AUUI + "basics.GreatButton \"Quit\" 327 200 80 20 active",
                AUUI + "titlescreen.LanguageButton \" \" 20 200 20 20 active",
                AUUI + "titlescreen.AccessibilityButton \" \" 20 175 20 20 active",
                AUUI + "titlescreen.AuuiSettingsButton \" \" 20 150 20 20 active"), Game.widgets(title));
        assertTrue(title.contains(VERSION), String.join("\n", title));
        assertTrue(has(title, "text \"Stand-in splash!\""));
        assertFalse(has(title, "text \"Copyright"));
        // Frames 0 to 6 alternate between each left-side button's screen and the title it returns
        // to.
        assertEquals(List.of(TITLE,
                "screen net.minecraft.class_426 \"options.language.title\"", TITLE,
                "screen net.minecraft.class_4189 \"options.accessibility.title\"", TITLE,
                "screen net.valratro.gui.elements.screen.AuuiSettingsScreen \"AUUI Settings\"", TITLE),
                frames.subList(0, 7).stream().map(f -> f.get(0)).toList());
        // The mod's SettingsScreen (an anonymous subclass made in the mixin), with its FOV slider.
        assertTrue(frames.get(7).get(0).endsWith(" \"options.title\""));
        // Found by prefix, because the FOV slider's label carries its current value.
        assertTrue(has(frames.get(7), AUUI + "options.OptionSliderButton "));
        assertEquals("screen net.valratro.gui.elements.screen.UnifiedGameSelectionScreen \"Select Game\"",
                frames.get(9).get(0));
        assertEquals(TITLE, frames.get(10).get(0));
        // Quit ends the process, so "stop" is its last output line.
        assertEquals("stop", out.get(out.size() - 1));
    }

    @Test
    void splashOffHidesOnlyTheSplashAndAuuiOptionsOffOpensTheVanillaOptions() throws Exception {
        // Turning off splash texts and the mod's options together checks that each flag affects
        // only its own part.
        List<List<String>> frames = Game.frames(new Game()
                .configFile("{\"configVersion\": 2, \"enableSplashTexts\": false, \"renderAuuiOptions\": false}")
                .run("click 330 180"));
        List<String> title = frames.get(0);
        assertFalse(has(title, "text \"Stand-in splash!\""), String.join("\n", title));
        // The Play button's sprite and the version text remain, so only the splash line is gone.
        assertTrue(title.contains("sprite auui:button/title/play_button 327 130 80 40"));
        assertTrue(title.contains(VERSION));
        assertEquals("screen net.minecraft.class_429 \"options.title\"", frames.get(1).get(0));
    }

    @Test
    void multiplayerNotAllowedLeavesOptionsAndQuitUsableWithTheReason() throws Exception {
        // With --multiplayer disabled, Settings is clicked, Esc is pressed, and then Quit is
        // clicked, to show both stay usable.
        List<String> out = new Game().flags("--multiplayer", "disabled").run("click 330 180", "key esc", "click 330 205");
        List<List<String>> frames = Game.frames(out);
        List<String> widgets = Game.widgets(frames.get(0));
        // Play has no tooltip, but Settings and Quit carry the disabled reason as a tooltip key.
        assertEquals(AUUI + "titlescreen.PlayButton \"Play\" 327 130 80 40 active", widgets.get(0));
        assertEquals(AUUI + "basics.GreatButton \"Settings\" 327 175 80 20 active tooltip \"title.multiplayer.disabled\"",
                widgets.get(1));
        assertEquals(AUUI + "basics.GreatButton \"Quit\" 327 200 80 20 active tooltip \"title.multiplayer.disabled\"",
                widgets.get(2));
        assertTrue(frames.get(1).get(0).endsWith(" \"options.title\""), frames.get(1).get(0));
        assertEquals(TITLE, frames.get(2).get(0));
        assertTrue(out.contains("stop"), String.join("\n", out));
    }

    @Test
    void auuiModOffKeepsTheVanillaMenuPlusTheAuuiSettingsButton() throws Exception {
        // 25 205 falls inside AuuiSettingsButton, which moves to 20 200 on the vanilla menu.
        List<List<String>> frames = Game.frames(new Game().configFile("{\"configVersion\": 2, \"auuiMod\": false}")
                .run("click 25 205"));
        List<String> title = frames.get(0);
        String vanilla = "widget net.minecraft.class_4185 ";
        // The mod's settings button is listed first, followed by the vanilla buttons.
        assertEquals(List.of(
                AUUI + "titlescreen.AuuiSettingsButton \" \" 20 200 20 20 active",
                vanilla + "\"menu.singleplayer\" 113 108 200 20 active",
                vanilla + "\"menu.multiplayer\" 113 132 200 20 active",
                vanilla + "\"menu.online\" 113 156 200 20 active",
                vanilla + "\"narrator.button.language\" 89 192 20 20 active",
                vanilla + "\"menu.options\" 113 192 98 20 active",
                vanilla + "\"menu.quit\" 215 192 98 20 active",
                vanilla + "\"narrator.button.accessibility\" 317 192 20 20 active"), Game.widgets(title));
        // Without the mod's menu the version line shows only the game version, not the mod's part.
        assertTrue(title.contains("text \"Minecraft 1.21.10\" 2 230 #FFFFFFFF"));
        assertFalse(title.contains(VERSION));
        assertEquals("screen net.valratro.gui.elements.screen.AuuiSettingsScreen \"AUUI Settings\"", frames.get(1).get(0));
    }
}
