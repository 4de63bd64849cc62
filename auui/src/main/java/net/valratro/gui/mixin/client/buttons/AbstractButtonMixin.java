/*
 * When the config flag changeVanillaButtonTextures is on, swaps the button sprite set for the auui
 * great/button sprites and replaces the label drawing with a centered, shadowed version; with the
 * flag off, both hooks fall through to the original code.
 */
package net.valratro.gui.mixin.client.buttons;

import net.valratro.gui.config.ConfigManager;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4264;
import net.minecraft.class_8666;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4264.class)
public abstract class AbstractButtonMixin extends class_339 {
    public AbstractButtonMixin(int x, int y, int width, int height, class_2561 component) {
        super(x, y, width, height, component);
    }

    @Redirect(method = "method_48579", at =@At(  value = "INVOKE",target = "Lnet/minecraft/class_8666;method_52729(ZZ)Lnet/minecraft/class_2960;"))
    private class_2960 redirectButtonSprite(
            class_8666 instance, boolean active, boolean hoveredOrFocused
    ) {
        // A new three-sprite set is built on each call and given the same active and hovered flags
        // the original call would get, so each state picks its matching auui sprite.
        if (ConfigManager.getConfig().changeVanillaButtonTextures) {
            class_8666 customSprites = new class_8666(
                    class_2960.method_60655("auui","great/button"),
                    class_2960.method_60655("auui","great/button_disabled"),
                    class_2960.method_60655("auui","great/button_highlighted")
            );
            return customSprites.method_52729(active, hoveredOrFocused);
        }
        return instance.method_52729(active, hoveredOrFocused);
    }

    @Inject(method = "method_48589", at = @At("HEAD"), cancellable = true)
    public void injectRenderString(class_332 guiGraphics, class_327 font, int color, CallbackInfo ci) {
        if (ConfigManager.getConfig().changeVanillaButtonTextures) {
            // The label is centered: on a 200-wide button, 50-wide text starts at x+75, and on a
            // 20-high button the 8-high text sits at y+6, one pixel lower when method_25367
            // returns true.
            int yOffset = this.method_25367() ? 1 : 0;
            guiGraphics.method_51439(
                    font,
                    this.method_25369(),
                    this.method_46426() + (this.method_25368() - font.method_27525(this.method_25369())) / 2,
                    this.method_46427() + (this.method_25364() - 8) / 2 + yOffset,
                    color,
                    true
            );
            // Cancelling stops the original label drawing, so the text is not drawn twice.
            ci.cancel();
        }
    }
}
