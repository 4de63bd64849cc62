/*
 * Swaps one textured draw made by method_3317 of the targeted renderer for a mod-supplied
 * 1920x1080 image while the renderAuuiBackground config flag is set. The redirect forwards every
 * other draw with its original arguments and replaces only the one whose texture equals
 * class_766.field_49905, scaling the image to cover the screen and centring it. The head injection
 * into method_71651 looks up the custom identifier through the client under the same flag. Both
 * read the config on each call, so changing the flag takes effect on the next call without a
 * restart.
 */
package net.valratro.gui.mixin.client.screen;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.valratro.gui.Main;
import net.valratro.gui.config.ConfigManager;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_766.class)
public abstract class PanoramaRendererMixin {

    @Unique
    private static final class_2960 CUSTOM_OVERLAY = class_2960.method_60655(Main.MOD_ID, "textures/gui/screen/background/background.png");
    @Unique
    private static final int TEXTURE_WIDTH = 1920;
    @Unique
    private static final int TEXTURE_HEIGHT = 1080;
    @Unique
    private static final float ASPECT_RATIO = (float) TEXTURE_WIDTH / TEXTURE_HEIGHT;

    @Redirect(method = "method_3317", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_2960;IIFFIIIIII)V"))
    private void onRenderOverlay(class_332 guiGraphics, RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int screenWidth, int screenHeight, int texWidth, int texHeight, int packedWidth, int packedHeight) {
        // With the flag off the original call is replayed with identical arguments, so the draw
        // behaves as if no redirect existed.
        if (!ConfigManager.getConfig().renderAuuiBackground) {
            guiGraphics.method_25302(pipeline, texture, x, y, u, v, screenWidth, screenHeight, texWidth, texHeight, packedWidth, packedHeight);
            return;
        }

        boolean isTargetTexture = texture.equals(class_766.field_49905);
        if (!isTargetTexture) {
            guiGraphics.method_25302(pipeline, texture, x, y, u, v, screenWidth, screenHeight, texWidth, texHeight, packedWidth, packedHeight);
            return;
        }

        // Float division matters here: integer division of 1280 by 720 would give 1 and send most
        // wide screens into the wrong branch.
        float screenAspect = (float) screenWidth / screenHeight;
        int renderWidth, renderHeight;

        // Scale the overlay to cover the screen while keeping its aspect ratio
        if (screenAspect > ASPECT_RATIO) {
            float scale = (float) screenWidth / TEXTURE_WIDTH;
            renderWidth = screenWidth;
            renderHeight = (int) (TEXTURE_HEIGHT * scale);
        } else {
            float scale = (float) screenHeight / TEXTURE_HEIGHT;
            renderHeight = screenHeight;
            renderWidth = (int) (TEXTURE_WIDTH * scale);
        }

        int offsetX = (screenWidth - renderWidth) / 2;
        int offsetY = (screenHeight - renderHeight) / 2;

        // The original pipeline argument is replaced by class_10799.field_56883; u and v start at
        // 0 and the last four arguments carry the full image size, so the whole image is stretched
        // into renderWidth by renderHeight.
        guiGraphics.method_25302(
                class_10799.field_56883,
                CUSTOM_OVERLAY,
                offsetX,
                offsetY,
                0,
                0,
                renderWidth,
                renderHeight,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT
        );
    }

    @Inject(method = "method_71651", at = @At("HEAD"))
    private void onRegisterTextures(CallbackInfo ci) {
        if (!ConfigManager.getConfig().renderAuuiBackground) return;
        try {
            // Any exception is printed and swallowed so the rest of method_71651 still runs.
            class_310.method_1551().method_1531().method_4619(CUSTOM_OVERLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
