/*
 * These tests open the mod's options screen from the title or the pause menu and the vanilla one
 * when renderAuuiOptions or auuiMod is off. They check its widget layout against LAYOUT, where
 * each button leads, and the variants the --mods flags and being in a world produce: difficulty
 * and lock buttons replacing Online, and a narrowed Accessibility with a Mods button. Every test
 * drives a separate game process and reads frames by index, where index n is the screen after the
 * n-th command.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The mod's options screen from the title's Options, and the vanilla options screen
 * given the same layout; with the branches they rest on.
 */
class OptionsTest {
    /**
     * Config text written through Game.configFile; with renderAuuiOptions false, Options opens
     * class_429 rather than the mod's screen.
     */
    static final String OPTIONS_OFF = "{\"configVersion\": 2, \"renderAuuiOptions\": false}";
    /**
     * Turns off the mod's title menu, so the title shows the vanilla buttons, whose Options opens
     * class_429.
     */
    static final String VANILLA_TITLE = "{\"configVersion\": 2, \"auuiMod\": false}";
    /**
     * Prefix of the option widgets' lines; LAYOUT and the assertions append the class name and the
     * rest.
     */
    static final String W = "widget net.valratro.gui.elements.buttons.options.";

    /** The mod's layout at 427x240, outside a world and without ModMenu. */
    static final List<String> LAYOUT = List.of(
            W + "OptionSliderButton \"options.fov\" 47 55 160 20 active",
            W + "GraphicButton \"Graphics\" 47 80 75 45 active",
            W + "SoundsButton \"Audio\" 130 80 77 20 active",
            W + "ControlsButton \"options.controls\" 130 105 77 20 active",
            W + "PacksButton \"options.resourcepack\" 47 130 160 20 active",
            W + "LangButton \"options.language\" 47 155 160 20 active",
            W + "OnlineButton \"options.online\" 219 55 160 20 active",
            W + "SkinsButton \"options.skinCustomisation\" 219 80 160 20 active",
            W + "ChatButton \"options.chat\" 219 105 160 20 active",
            W + "AccessButton \"options.accessibility\" 219 130 160 20 active",
            W + "CopyrightButton \"options.credits_and_attribution\" 219 155 160 20 active",
            W + "DoneButton \"gui.done\" 47 180 332 20 active");



    /**
     * Checks LAYOUT, the FOV slider, and that each button opens its screen and Esc comes back,
     * then Done returns to the title.
     */
    @Test
    void titleOptionsOpensTheModsScreenWhoseButtonsOpenWhatTheyName() throws Exception {
        List<List<String>> f = Game.frames(new Game().run("click 330 177", "click 100 60",
                "click 60 100", "key esc", "click 140 85", "key esc", "click 140 110", "key esc",
                "click 100 135", "key esc", "click 100 160", "key esc", "click 300 60", "key esc",
                "click 300 85", "key esc", "click 300 110", "key esc", "click 300 135", "key esc",
                "click 300 160", "key esc", "click 200 185", "quit"));
        // Only the prefix is compared because the screen is a nested class of class_442 whose name
        // follows the $.
        assertTrue(f.get(1).get(0).startsWith("screen net.minecraft.class_442$"), f.get(1).get(0));
        assertEquals(LAYOUT, Game.widgets(f.get(1)));
        // A click along the slider sets the FOV: (100 - 51) / 152 of 30..110.
        assertEquals(W + "OptionSliderButton \"options.fov: 55\" 47 55 160 20 active", Game.widgets(f.get(2)).get(0));
        // Expected screens in click order. Entry i shows up in frame 3 + 2i, and the Esc that
        // follows it brings back the frame-1 screen at 4 + 2i.
        String[] opened = {"class_446 \"options.videoTitle\"", "class_443 \"options.sounds.title\"",
                "class_458 \"controls.title\"", "class_5375 \"resourcePack.title\"",
                "class_426 \"options.language.title\"", "class_6777 \"options.online.title\"",
                "class_440 \"options.skinCustomisation.title\"", "class_404 \"options.chat.title\"",
                "class_4189 \"options.accessibility.title\"", "class_8219 \"credits_and_attribution.screen.title\""};
        for (int i = 0; i < opened.length; i++) {
            assertEquals("screen net.minecraft." + opened[i], f.get(3 + 2 * i).get(0));
            assertEquals(f.get(1).get(0), f.get(4 + 2 * i).get(0));
        }
        // The last frame follows the Done click at 200 185, which lies inside DoneButton (47 to
        // 379, 180 to 200).
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", f.get(f.size() - 1).get(0));
    }

    @Test
    void optionsOffOpensTheVanillaOptionsScreen() throws Exception {
        // 330 177 is the title's Settings button; with OPTIONS_OFF it leads to the vanilla screen.
        List<String> frame = Game.lastFrame(new Game().configFile(OPTIONS_OFF).run("click 330 177", "quit"));
        assertEquals("screen net.minecraft.class_429 \"options.title\"", frame.get(0));
        // Game.line picks the first widget line, which here is the vanilla FOV slider at its value
        // of 70.
        assertEquals("widget net.minecraft.class_7172$Slider \"options.fov: 70\" 58 42 150 20 active",
                Game.line(frame, "widget "));
        // Checks that no line carries the mod's option widget prefix, so none of its buttons were
        // added.
        assertFalse(frame.stream().anyMatch(l -> l.startsWith(W)), String.join("\n", frame));
    }

    /**
     * The vanilla options screen reached from the vanilla title must show the same layout, and its
     * Done must go back.
     */
    @Test
    void vanillaOptionsScreenGetsTheModsLayoutAndDoneGoesBack() throws Exception {
        // The vanilla title menu (auuiMod off) opens the vanilla options screen.
        List<List<String>> f = Game.frames(new Game().configFile(VANILLA_TITLE).run(
                "click 150 197", "click 300 110", "key esc", "click 200 185", "quit"));
        // 150 197 falls inside the vanilla menu.options button (113 to 211, 192 to 212).
        assertEquals("screen net.minecraft.class_429 \"options.title\"", f.get(1).get(0));
        assertEquals(LAYOUT, Game.widgets(f.get(1)));
        // 300 110 hits the Chat slot of LAYOUT, and its screen opens from the vanilla options
        // screen too.
        assertEquals("screen net.minecraft.class_404 \"options.chat.title\"", f.get(2).get(0));
        assertEquals("screen net.minecraft.class_429 \"options.title\"", f.get(3).get(0));
        // After Done the title frame matches the start frame, both in its screen line and in every
        // widget.
        assertEquals(f.get(0).get(0), f.get(4).get(0));
        assertEquals(Game.widgets(f.get(0)), Game.widgets(f.get(4)));
    }

    @Test
    void graphicsOpensSodiumsScreenWhenSodiumIsPresent() throws Exception {
        // With --mods sodium, the Graphics button at 60 100 opens that mod's options screen
        // instead of class_446.
        List<String> frame = Game.lastFrame(new Game().flags("--mods", "sodium").run("click 330 177", "click 60 100", "quit"));
        assertEquals("screen net.caffeinemc.mods.sodium.client.gui.SodiumOptionsGUI \"Sodium Options\"", frame.get(0));
    }

    @Test
    void withModMenuAccessibilityNarrowsAndModsOpensItsScreen() throws Exception {
        // 330 135 falls inside ModsButton (319 to 379), and the Esc after it returns to the
        // options screen in frame 3.
        List<List<String>> f = Game.frames(new Game().flags("--mods", "modmenu").run("click 330 177", "click 330 135", "key esc", "quit"));
        List<String> widgets = Game.widgets(f.get(1));
        // Accessibility shrinks from 160 to 95 px. That leaves 219 + 95 + 5 = 319 for the 60 px
        // Mods button, ending at 379 like the other right-column buttons.
        assertEquals(W + "AccessButton \"Accessibility\" 219 130 95 20 active", widgets.get(9));
        assertEquals(W + "ModsButton \"Mods\" 319 130 60 20 active", widgets.get(10));
        assertEquals("screen com.terraformersmc.modmenu.gui.ModsScreen \"Mods\"", f.get(2).get(0));
        assertEquals(f.get(1).get(0), f.get(3).get(0));
    }

    @Test
    void controlifySwitchesTheTitleLabelsToTheVanillaKeys() throws Exception {
        // With --mods controlify the title buttons keep their places, but their labels become the
        // vanilla keys instead of Settings and Quit.
        List<String> frame = Game.lastFrame(new Game().flags("--mods", "controlify").run("render", "quit"));
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.basics.GreatButton \"menu.options\" 327 175 80 20 active"));
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.basics.GreatButton \"menu.quit\" 327 200 80 20 active"));
    }

    @Test
    void inAWorldDifficultyCyclesAndSendsItInPlaceOfOnline() throws Exception {
        // In a world, 150 92 is the pause menu's Options and 250 60 the difficulty button. One
        // click moves it to HARD and sends a change_difficulty packet.
        List<String> out = new Game().run("world", "pause", "click 150 92", "click 250 60", "quit");
        List<String> widgets = Game.widgets(Game.lastFrame(out));
        assertTrue(out.contains("packet change_difficulty HARD"), String.join("\n", out));
        // DifficultButton takes OnlineButton's slot at index 6: 135 px, a 5 px gap and the 20 px
        // LockButton make the usual 160 px row.
        assertEquals(W + "DifficultButton \"options.difficulty: options.difficulty.hard\" 219 55 135 20 active", widgets.get(6));
        assertEquals(W + "LockButton \"narrator.button.difficulty_lock\" 359 55 20 20 active", widgets.get(7));
        assertFalse(widgets.stream().anyMatch(l -> l.contains("OnlineButton")));
    }

    @Test
    void lockAsksFirstThenYesLocksAndNoLeavesItUnlocked() throws Exception {
        // 365 60 clicks LockButton and opens a confirmation. 100 140 answers yes in the first run,
        // and 300 140 answers no in the second.
        List<String> yes = new Game().run("world", "pause", "click 150 92", "click 365 60", "click 100 140", "quit");
        List<String> no = new Game().run("world", "pause", "click 150 92", "click 365 60", "click 300 140", "quit");
        // Frame 4 follows the fourth command, the lock click, so it shows the confirmation instead
        // of a locked state.
        assertEquals("screen net.minecraft.class_410 \"difficulty.lock.title\"", Game.frames(yes).get(4).get(0));
        assertTrue(yes.contains("packet lock_difficulty true"), String.join("\n", yes));
        assertFalse(no.contains("packet lock_difficulty true"));
        List<String> locked = Game.widgets(Game.lastFrame(yes));
        List<String> unlocked = Game.widgets(Game.lastFrame(no));
        // After yes the game returns to the mod's SettingsScreen. The difficulty keeps normal, but
        // both buttons turn inactive, while after no they stay active.
        assertEquals("screen net.valratro.gui.elements.screen.SettingsScreen \"options.title\"", Game.lastFrame(yes).get(0));
        assertEquals(W + "DifficultButton \"options.difficulty: options.difficulty.normal\" 219 55 135 20 inactive", locked.get(6));
        assertEquals(W + "LockButton \"narrator.button.difficulty_lock\" 359 55 20 20 inactive", locked.get(7));
        assertEquals(W + "DifficultButton \"options.difficulty: options.difficulty.normal\" 219 55 135 20 active", unlocked.get(6));
        assertEquals(W + "LockButton \"narrator.button.difficulty_lock\" 359 55 20 20 active", unlocked.get(7));
    }
}
