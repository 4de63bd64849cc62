// Stand-in for Minecraft's Options (intermediary class_315): only what the mod calls.
package net.minecraft;

/**
 * The client's options, made once by the client. Options whose vanilla value is an enum or a
 * double stand here as int ranges: only the unreached screens.setting.SettingScreen names them.
 */
public class class_315 {
    /** skipMultiplayerWarning */
    public boolean field_21840;

    private final class_7172<Integer> fov = range("options.fov", 30, 110, 70);
    private final class_7172<Integer> mipmapLevels = range("options.mipmapLevels", 0, 4, 4);
    private final class_7172<Integer> biomeBlendRadius = range("options.biomeBlendRadius", 0, 7, 2);
    private final class_7172<Integer> graphicsMode = range("options.graphics", 0, 2, 1);
    private final class_7172<Integer> renderDistance = range("options.renderDistance", 2, 32, 12);
    private final class_7172<Integer> prioritizeChunkUpdates = range("options.prioritizeChunkUpdates", 0, 2, 0);
    private final class_7172<Integer> simulationDistance = range("options.simulationDistance", 5, 32, 12);
    private final class_7172<Boolean> ambientOcclusion = bool("options.ao", true);
    private final class_7172<Integer> framerateLimit = range("options.framerateLimit", 10, 260, 120);
    private final class_7172<Boolean> enableVsync = bool("options.vsync", true);
    private final class_7172<Integer> inactivityFpsLimit = range("options.inactivityFpsLimit", 0, 1, 1);
    /**
     * The top GUI scale is fixed at 4 here, while Minecraft's limit follows the window size.
     */
    private final class_7172<Integer> guiScale = range("options.guiScale", 0, 4, 0);
    private final class_7172<Integer> attackIndicator = range("options.attackIndicator", 0, 2, 1);
    private final class_7172<Integer> gamma = range("options.gamma", 0, 100, 50);
    private final class_7172<Integer> cloudStatus = range("options.renderClouds", 0, 2, 2);
    private final class_7172<Boolean> fullscreen = bool("options.fullscreen", false);
    private final class_7172<Integer> particles = range("options.particles", 0, 2, 0);
    private final class_7172<Boolean> entityShadows = bool("options.entityShadows", true);
    private final class_7172<Integer> screenEffectScale = range("options.screenEffectScale", 0, 100, 100);
    private final class_7172<Integer> entityDistanceScaling = range("options.entityDistanceScaling", 50, 500, 100);
    private final class_7172<Integer> fovEffectScale = range("options.fovEffectScale", 0, 100, 100);
    private final class_7172<Boolean> showAutosaveIndicator = bool("options.autosaveIndicator", true);
    private final class_7172<Integer> glintSpeed = range("options.glintSpeed", 0, 100, 50);
    private final class_7172<Integer> glintStrength = range("options.glintStrength", 0, 100, 75);
    private final class_7172<Integer> menuBackgroundBlurriness = range("options.accessibility.menu_background_blurriness", 0, 10, 5);
    private final class_7172<Boolean> bobView = bool("options.viewBobbing", true);
    private final class_7172<Integer> cloudRange = range("options.renderCloudsDistance", 2, 128, 128);

    private static class_7172<Integer> range(String key, int min, int max, int initial) {
        // The change callback does nothing, so setting any option acts on nothing else, unlike
        // Minecraft, where callbacks such as those of fullscreen and render distance act on the
        // game.
        return new class_7172<>(key, class_7172.method_42399(),
                (caption, value) -> method_41783(caption, class_2561.method_43470(String.valueOf(value))),
                new class_7172.class_7174(min, max), initial, value -> {
                });
    }

    private static class_7172<Boolean> bool(String key, boolean initial) {
        return new class_7172<>(key, class_7172.method_42399(),
                (caption, value) -> value ? class_5244.field_24332 : class_5244.field_24333,
                class_7172.field_38278, initial, value -> {
                });
    }

    /** genericValueLabel: "caption: value". */
    public static class_2561 method_41783(class_2561 caption, class_2561 value) {
        // Minecraft builds this from the translatable options.generic_value key, so its layout can
        // differ by language; this stub always joins with ": ".
        return class_2561.method_43473().method_10852(caption).method_27693(": ").method_10852(value);
    }

    /** updateResourcePacks: the text host has no packs to apply. */
    public void method_49598(class_3283 packRepository) {
    }

    public class_7172<Integer> method_41808() { return this.fov; }
    public class_7172<Integer> method_42563() { return this.mipmapLevels; }
    public class_7172<Integer> method_41805() { return this.biomeBlendRadius; }
    public class_7172<Integer> method_42534() { return this.graphicsMode; }
    public class_7172<Integer> method_42503() { return this.renderDistance; }
    public class_7172<Integer> method_41798() { return this.prioritizeChunkUpdates; }
    public class_7172<Integer> method_42510() { return this.simulationDistance; }
    public class_7172<Boolean> method_41792() { return this.ambientOcclusion; }
    public class_7172<Integer> method_42524() { return this.framerateLimit; }
    public class_7172<Boolean> method_42433() { return this.enableVsync; }
    public class_7172<Integer> method_61970() { return this.inactivityFpsLimit; }
    public class_7172<Integer> method_42474() { return this.guiScale; }
    public class_7172<Integer> method_42565() { return this.attackIndicator; }
    public class_7172<Integer> method_42473() { return this.gamma; }
    public class_7172<Integer> method_42528() { return this.cloudStatus; }
    public class_7172<Boolean> method_42447() { return this.fullscreen; }
    public class_7172<Integer> method_42475() { return this.particles; }
    public class_7172<Boolean> method_42435() { return this.entityShadows; }
    public class_7172<Integer> method_42453() { return this.screenEffectScale; }
    public class_7172<Integer> method_42517() { return this.entityDistanceScaling; }
    public class_7172<Integer> method_42454() { return this.fovEffectScale; }
    public class_7172<Boolean> method_42452() { return this.showAutosaveIndicator; }
    public class_7172<Integer> method_48580() { return this.glintSpeed; }
    public class_7172<Integer> method_48581() { return this.glintStrength; }
    public class_7172<Integer> method_57702() { return this.menuBackgroundBlurriness; }
    public class_7172<Boolean> method_42448() { return this.bobView; }
    public class_7172<Integer> method_71270() { return this.cloudRange; }
}
