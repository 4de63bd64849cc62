package net.valratro.gui.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5819;
import net.minecraft.class_8020;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_8020.class)
public class LogoRendererMixin {
    // The constructor below is not merged into the target, so these are the target's own fields,
    // which its constructor sets the same way.
    @Shadow(aliases = "field_41810") private final boolean showEasterEgg;
    @Shadow(aliases = "field_41811") public final boolean keepLogoThroughFade;

    public LogoRendererMixin(boolean keepLogoThroughFade) {
        this.showEasterEgg = class_5819.method_43047().method_43057() < 0.0001;
        this.keepLogoThroughFade = keepLogoThroughFade;
    }

    private static final class_2960 CHINESE_MINECRAFT_LOGO =
        class_2960.method_60656("textures/gui/sprites/great/play/minecraft_chinese.png");
    private static final class_2960 CHINESE_MINECRAFT_LOGO_WHITE =
        class_2960.method_60656("textures/gui/sprites/great/play/minecraft_chinese_white.png");
    /**
     * WIDTH and HEIGHT are the drawn size and the TEXTURE_ pair is the full texture size, so the
     * draw maps pixels one to one and leaves the bottom 9 rows unused.
     */
    private static final int CHINESE_LOGO_WIDTH = 252;
    private static final int CHINESE_LOGO_HEIGHT = 86;
    private static final int CHINESE_LOGO_TEXTURE_WIDTH = 252;
    private static final int CHINESE_LOGO_TEXTURE_HEIGHT = 95;

    @Overwrite
    public void method_48210(class_332 guiGraphics, int screenWidth, float alpha, int y) {
        // With keepLogoThroughFade set, alpha stays at 1.0 whatever is passed. color is derived
        // from it and passed last to every draw, so all parts share one value.
        float logoAlpha = this.keepLogoThroughFade ? 1.0F : alpha;
        int color = class_9848.method_61317(logoAlpha);

        var languageManager = class_310.method_1551().method_1526();
        var currentLanguage = languageManager.method_4669();

        // The match is exact on the string method_4669 returns, so any other code falls through to
        // the standard branch.
        boolean isChineseSimplified = currentLanguage.equals("zh_cn");
        boolean isWhite = false;
        boolean isrenderChineseLogo = false;

        if (isChineseSimplified && isrenderChineseLogo) {
            // The Chinese logo is 252 wide, centred, and drawn 25 px above y. Only 86 of its 95
            // texture rows are sampled.
            int logoWidth = screenWidth / 2 - CHINESE_LOGO_WIDTH / 2;
            guiGraphics.method_25291(class_10799.field_56883, CHINESE_MINECRAFT_LOGO, logoWidth, y - 25,
                0.0F, 0.0F, CHINESE_LOGO_WIDTH, CHINESE_LOGO_HEIGHT, CHINESE_LOGO_TEXTURE_WIDTH, CHINESE_LOGO_TEXTURE_HEIGHT, color);
            int copyrightX = screenWidth / 2 - 256 / 4;
            int copyrightY = y + 12;
            guiGraphics.method_25291(class_10799.field_56883, class_8020.field_41806, copyrightX, copyrightY,
                0.0F, 0.0F, 256 / 2, 14, 256 / 2, 16, color);
        } else if (isChineseSimplified & isWhite) {
            int logoWidth = screenWidth / 2 - CHINESE_LOGO_WIDTH / 2;
            guiGraphics.method_25291(class_10799.field_56883, CHINESE_MINECRAFT_LOGO_WHITE, logoWidth, y - 25,
                0.0F, 0.0F, CHINESE_LOGO_WIDTH, CHINESE_LOGO_HEIGHT, CHINESE_LOGO_TEXTURE_WIDTH, CHINESE_LOGO_TEXTURE_HEIGHT, color);
        } else {
            // The standard logo is 256 wide and centred, which gives x 72 for screenWidth 400. It
            // is drawn at y itself and uses 44 of its 64 texture rows.
            int logoX = screenWidth / 2 - 256 / 2;
            // showEasterEgg is fixed at construction, so a given renderer draws the same texture,
            // field_44540 or field_41805, on every frame.
            guiGraphics.method_25291(class_10799.field_56883, this.showEasterEgg ? class_8020.field_44540 : class_8020.field_41805, logoX, y,
                0.0F, 0.0F, 256, 44, 256, 64, color);
            int copyrightX = screenWidth / 2 - 256 / 4;
            int copyrightY = y + 12;
            guiGraphics.method_25291(class_10799.field_56883, class_8020.field_41806, copyrightX, copyrightY,
                0.0F, 0.0F, 256 / 2, 14, 256 / 2, 16, color);
        }
    }
}
