package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Vanilla buttons and sliders in the auui look (changeVanillaButtonTextures), the
 * slider sound, the cover-scaled background (renderAuuiBackground) and the logo.
 */
class LookTest {
    /** The vanilla options screen (renderAuuiOptions off), from the pause menu, the mouse left on Video. */
    private static final String[] OPTIONS = {"world", "pause", "click 130 100", "quit"};

    @Test
    void vanillaButtonsAndSlidersTakeTheAuuiLook() throws Exception {
        List<String> frame = Game.lastFrame(new Game()
                .configFile("{\"configVersion\": 2, \"renderAuuiOptions\": false, \"changeVanillaButtonTextures\": true}")
                .run(OPTIONS));
        assertEquals("screen net.minecraft.class_429 \"options.title\"", frame.get(0));
        assertTrue(frame.contains("sprite auui:options/slider 58 42 150 20"), String.join("\n", frame));
        assertTrue(frame.contains("sprite auui:options/slider_handle 129 42 8 20"));
        assertTrue(frame.contains("sprite auui:great/button 218 72 150 20"));
        assertTrue(frame.contains("sprite auui:great/button_highlighted 58 96 150 20"));
        // the mod's label drawing moves a hovered label down 1 px
        assertTrue(frame.contains("text \"options.video\" 94 103 #FFFFFFFF"));
    }

    @Test
    void vanillaLookWhenTheFlagIsOff() throws Exception {
        List<String> frame = Game.lastFrame(new Game()
                .configFile("{\"configVersion\": 2, \"renderAuuiOptions\": false}")
                .run(OPTIONS));
        assertTrue(frame.contains("sprite minecraft:widget/slider 58 42 150 20"), String.join("\n", frame));
        assertTrue(frame.contains("sprite minecraft:widget/button_highlighted 58 96 150 20"));
        assertTrue(frame.contains("text \"options.video\" 94 102 #FFFFFFFF"));
    }

    @Test
    void sliderSoundsWhenMovedAtLeastOnePercentAndOnRelease() throws Exception {
        List<String> out = new Game()
                .configFile("{\"configVersion\": 2, \"renderAuuiOptions\": false}")
                .run("world", "pause", "click 130 100", "click 100 50", "click 101 50", "quit");
        assertTrue(Game.lastFrame(out).contains("text \"options.fov: 52\" 88 48 #FFFFFFFF"), String.join("\n", out));
        // Options; the move to 51 and the release; the 1 px move (under 1% of the track): the release only
        assertEquals(List.of("sound minecraft:ui.button.click",
                        "sound auui:slider.auui", "sound auui:slider.auui", "sound minecraft:ui.button.click",
                        "sound auui:slider.auui", "sound minecraft:ui.button.click"),
                out.stream().filter(l -> l.startsWith("sound ")).toList());
    }

    @Test
    void backgroundCoversTheScreen() throws Exception {
        List<String> out = new Game().run("size 300 240", "size 600 240", "quit");
        // 16:9 as is; narrower: full height, cropped left and right; wider: full width, cropped top and bottom
        assertEquals(List.of("texture auui:textures/gui/screen/background/background.png 0 0 427 240",
                        "texture auui:textures/gui/screen/background/background.png -63 0 426 240",
                        "texture auui:textures/gui/screen/background/background.png 0 -48 600 337"),
                out.stream().filter(l -> l.startsWith("texture auui:textures/gui/screen/background/")).toList());
    }

    @Test
    void vanillaOverlayWhenBackgroundIsOff() throws Exception {
        List<String> frame = Game.lastFrame(new Game()
                .configFile("{\"configVersion\": 2, \"renderAuuiBackground\": false}").run("quit"));
        assertEquals("texture minecraft:textures/gui/title/background/panorama_overlay.png 0 0 427 240", frame.get(1));
    }

    @Test
    void logoDrawnByTheMod() throws Exception {
        List<String> frame = Game.lastFrame(new Game().run("quit"));
        assertTrue(frame.contains("texture minecraft:textures/gui/title/minecraft.png 85 30 256 44"), String.join("\n", frame));
        // the mod draws the edition 12 px under the logo's top
        assertTrue(frame.contains("texture minecraft:textures/gui/title/edition.png 149 42 128 14"));
    }
}
