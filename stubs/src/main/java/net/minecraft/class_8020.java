// Stand-in for Minecraft's LogoRenderer (intermediary class_8020): only what the mod calls.
package net.minecraft;

/** Draws the title logo and the edition line under it. */
public class class_8020 {
    /** MINECRAFT_LOGO */
    public static final class_2960 field_41805 = class_2960.method_60656("textures/gui/title/minecraft.png");
    /** MINECRAFT_EDITION */
    public static final class_2960 field_41806 = class_2960.method_60656("textures/gui/title/edition.png");
    /** EASTER_EGG_LOGO */
    public static final class_2960 field_44540 = class_2960.method_60656("textures/gui/title/minceraft.png");

    /** showEasterEgg: false here, so frames do not depend on chance. */
    private final boolean field_41810;
    /** keepLogoThroughFade */
    private final boolean field_41811;

    public class_8020(boolean keepLogoThroughFade) {
        this.field_41810 = false;
        this.field_41811 = keepLogoThroughFade;
    }

    /** renderLogo */
    public void method_48210(class_332 graphics, int screenWidth, float alpha, int y) {
        int color = class_9848.method_61317(this.field_41811 ? 1.0F : alpha);
        graphics.method_25291(class_10799.field_56883, field_41805,
                screenWidth / 2 - 128, y, 0.0F, 0.0F, 256, 44, 256, 64, color);
        graphics.method_25291(class_10799.field_56883, field_41806,
                screenWidth / 2 - 64, y + 37, 0.0F, 0.0F, 128, 14, 128, 16, color);
    }
}
