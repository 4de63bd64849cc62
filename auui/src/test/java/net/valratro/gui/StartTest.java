/*
 * Runs the game once with no config file and checks its log lines, that config/auui.json was
 * created, that no "[mixin/" line appeared, and that the title screen has the mod's Play, Settings
 * and Quit buttons.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The mod starts in the host, with its mixins applied, and shows its title menu. */
class StartTest {
    @Test
    void startsWithGreetingConfigAndTitleMenu() throws Exception {
        // The Game is kept in a variable because its config path is read after the run.
        Game game = new Game();
        List<String> out = game.run("render", "quit");
        assertTrue(out.contains("[main] INFO auui - Hello SampleDev's Unified UI mod!"), String.join("\n", out));
        assertTrue(out.contains("[Auui] Config is loaded"));
        // No configFile was called, so the file must have been written by the mod during start.
        assertTrue(Files.exists(game.config()));
        // Any output line under the mixin logger prefix fails the test, and the whole output is
        // shown as the failure message.
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[mixin/")),
                String.join("\n", out));
        List<String> frame = Game.lastFrame(out);
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", frame.get(0));
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.titlescreen.PlayButton \"Play\" 327 130 80 40 active"));
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.basics.GreatButton \"Settings\" 327 175 80 20 active"));
        assertTrue(frame.contains("widget net.valratro.gui.elements.buttons.basics.GreatButton \"Quit\" 327 200 80 20 active"));
    }
}
