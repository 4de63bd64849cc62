// Stand-in for Minecraft's PanoramaRenderer (intermediary class_766): only what the mod calls.
package net.minecraft;

/** The title background: the text host has no cube map, so only the overlay is drawn. */
public class class_766 {
    /** PANORAMA_OVERLAY */
    public static final class_2960 field_49905 = class_2960.method_60656("textures/gui/title/background/panorama_overlay.png");

    /** render; the text host draws no fade and no spin, so the last two are unused. */
    public void method_3317(class_332 graphics, int width, int height, float fade, float partialTick) {
        graphics.method_25302(class_10799.field_56883, field_49905, 0, 0, 0.0F, 0.0F, width, height, 16, 128, 16, 128);
    }

    /** registerTextures */
    public void method_71651(class_1060 textureManager) {
        textureManager.method_4619(field_49905);
    }
}
