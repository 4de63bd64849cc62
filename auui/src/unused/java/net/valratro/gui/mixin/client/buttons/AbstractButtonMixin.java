/*
 * Replaces the two drawing methods of class_4264 so buttons can use the mod's own sprites.
 * method_48579 picks a sprite set from changeVanillaButtonTextures in the config, draws the
 * background, works out a text color and then hands off to method_48589, which draws the label.
 * Both methods read the config on every call, so toggling the flag takes effect on the next frame
 * without rebuilding any button.
 */
package net.valratro.gui.mixin.client.buttons;

import net.valratro.gui.config.ConfigManager;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4264;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@SuppressWarnings("all")
@Environment(EnvType.CLIENT)
@Mixin(class_4264.class)
public abstract class AbstractButtonMixin extends class_339 {


    public AbstractButtonMixin(int x, int y, int width, int height, class_2561 component) {
        super(x, y, width, height, component);
    }

    @Overwrite
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // A fresh sprite set is built on every render, holding the normal, disabled and
        // highlighted sprites, and method_52729 picks among them from field_22763 and
        // method_25367.
        class_8666 BUTTON_TEXTURE;
        if (ConfigManager.getConfig().changeVanillaButtonTextures){
            BUTTON_TEXTURE = new class_8666(
                    class_2960.method_60655("auui", "great/button"),
                    class_2960.method_60655("auui", "great/button_disabled"),
                    class_2960.method_60655("auui", "great/button_highlighted")
            );
        }
        else {
            BUTTON_TEXTURE = new class_8666(
                    class_2960.method_60656("widget/button"),
                    class_2960.method_60656("widget/button_disabled"),
                    class_2960.method_60656("widget/button_highlighted")
            );
        }

        class_310 minecraft = class_310.method_1551();
        // Draws the chosen sprite across the widget's full bounds, tinted by field_22765 passed
        // through class_9848.method_61317.
        guiGraphics.method_52707(
                class_10799.field_56883,
                BUTTON_TEXTURE.method_52729(this.field_22763, this.method_25367()),
                this.method_46426(),
                this.method_46427(),
                this.method_25368(),
                this.method_25364(),
                class_9848.method_61317(this.field_22765)
        );
        // Which of the two label colors is used depends on field_22763, and that color is combined
        // with field_22765 before being passed to method_48589.
        int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? -1 : -6250336);
        this.method_48589(guiGraphics, minecraft.field_1772, textColor);
    }

    @Overwrite
    public void method_48589(class_332 guiGraphics, class_327 font, int color) {
        // With custom textures the label is centered by hand and drawn one pixel lower while
        // method_25367 is true. For a 200x20 button with text 60 wide, the text sits (200 - 60) /
        // 2 = 70 pixels right of the left edge and (20 - 8) / 2 = 6 below the top, or 7 when
        // shifted.
        if (ConfigManager.getConfig().changeVanillaButtonTextures){
            int yOffset = this.method_25367() ? 1 : 0;
            guiGraphics.method_51439(
                    font,
                    this.method_25369(),
                    this.method_46426() + (this.method_25368() - font.method_27525(this.method_25369())) / 2,
                    this.method_46427() + (this.method_25364() - 8) / 2 + yOffset,
                    color, true
            );
        }
        else {
            // Otherwise drawing is left to method_49604 with the argument 2.
            this.method_49604(guiGraphics, font, 2, color);
        }
    }
}
