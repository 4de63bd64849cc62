/*
 * Runs short scripted sessions that die in a world and checks the death screen frames. They cover
 * the mod's layout with Respawn and Exit buttons, the hardcore spectate label, and vanilla buttons
 * that stay inactive until enough ticks have passed.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The death screen, the mod's (renderAuuiDeathScreen on) and the vanilla one (off). */
class DeathScreenTest {
    private static final String RESPAWN = "widget net.valratro.gui.elements.buttons.deadscreen.RespawnButton ";

    @Test
    void auuiDeathScreenRespawnsAndLeavesToTitle() throws Exception {
        List<List<String>> frames = Game.frames(new Game().run("world", "die", "tick 20", "click 213 190", "die", "click 213 214", "quit"));
        List<String> dead = frames.get(3);
        assertEquals("screen net.minecraft.class_418 \"deathScreen.title\"", dead.get(0));
        assertTrue(dead.contains("text \"deathScreen.score.value\" 144 100 #FFFFFFFF"), String.join("\n", dead));
        // The click at 213 190 lands inside this button, x 153 to 273 and y 182 to 202. The later
        // click at 213 214 lands inside the Exit button below it, y 206 to 226.
        assertTrue(dead.contains(RESPAWN + "\"deathScreen.respawn\" 153 182 120 20 active"));
        assertTrue(dead.contains("widget net.valratro.gui.elements.buttons.deadscreen.ExitButton \"deathScreen.titleScreen\" 153 206 120 20 active"));
        assertEquals("screen none \"\"", frames.get(4).get(0));
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", frames.get(6).get(0));
    }

    @Test
    void hardcoreOffersSpectate() throws Exception {
        List<String> frame = Game.lastFrame(new Game().run("world hardcore", "die", "tick 20", "quit"));
        assertEquals("screen net.minecraft.class_418 \"deathScreen.title.hardcore\"", frame.get(0));
        assertTrue(frame.contains(RESPAWN + "\"deathScreen.spectate\" 153 182 120 20 active"), String.join("\n", frame));
    }

    @Test
    void vanillaDeathScreenButtonsBecomeUsableAfterTheDelay() throws Exception {
        List<List<String>> frames = Game.frames(new Game()
                .configFile("{\"configVersion\": 2, \"renderAuuiDeathScreen\": false}")
                .run("world", "die", "tick 19", "tick", "click 213 140", "quit"));
        String respawn = "widget net.minecraft.class_4185 \"deathScreen.respawn\" 113 132 200 20 ";
        // The respawn button is inactive in frames 2 and 3 and active in frame 4. Clicking 213
        // 140, inside x 113 to 313 and y 132 to 152, then leaves no screen.
        assertTrue(frames.get(2).contains(respawn + "inactive"), String.join("\n", frames.get(2)));
        assertTrue(frames.get(3).contains(respawn + "inactive"));
        assertTrue(frames.get(4).contains(respawn + "active"), String.join("\n", frames.get(4)));
        assertEquals("screen none \"\"", frames.get(5).get(0));
    }

}
