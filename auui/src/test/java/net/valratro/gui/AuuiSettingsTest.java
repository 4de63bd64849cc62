/*
 * Runs one scripted session that opens the AUUI settings screen, clicks the AUUI Mod row and then
 * Done. It checks the rows drawn, the row's new state, the title screen that follows and the saved
 * file.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The AUUI settings screen flips a flag, saves auui.json at once, and Done goes back. */
class AuuiSettingsTest {
    private static final String ROW = "widget net.minecraft.class_7172$Cycle ";

    @Test
    void flipsAuuiModSavesItAndDoneShowsTheVanillaTitle() throws Exception {
        Game game = new Game();
        List<String> out = game.run("click 25 155", "click 100 90", "click 200 220", "quit");

        int settings = out.indexOf("screen net.valratro.gui.elements.screen.AuuiSettingsScreen \"AUUI Settings\"");
        // The substring keeps only the quoted label, from the opening quote to one past the next
        // quote, so a line with "AUUI Mod: options.on" 58 82 yields "AUUI Mod: options.on".
        // limit(10) takes the first ten rows after the settings screen appears, before the click
        // changes any of them.
        List<String> rows = out.subList(settings, out.size()).stream().filter(l -> l.startsWith(ROW))
                .limit(10).map(l -> l.substring(ROW.length(), l.indexOf('"', ROW.length() + 1) + 1)).toList();
        assertEquals(List.of("\"Edition Text: options.off\"", "\"Chinese Logo: options.off\"",
                "\"White Buttons: options.on\"", "\"AUUI Background: options.on\"", "\"AUUI Mod: options.on\"",
                "\"AUUI Options: options.on\"", "\"AUUI Death Screen: options.on\"",
                "\"AUUI Button Textures: options.off\"", "\"Splash Texts: options.on\"",
                "\"Update Checker: options.on\""), rows);
        // The click at 100 90 falls inside this row's bounds, x 58 to 208 and y 82 to 102.
        assertTrue(out.contains(ROW + "\"AUUI Mod: options.off\" 58 82 150 20 active"
                + " tooltip \"Use the AUUI title screen and its hover effects\""), String.join("\n", out));

        List<String> title = Game.lastFrame(out);
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", title.get(0));
        assertTrue(title.contains("widget net.minecraft.class_4185 \"menu.singleplayer\" 113 108 200 20 active"),
                String.join("\n", title));
        assertTrue(Files.readString(game.config()).contains("\"auuiMod\": false,"));
    }
}
