/*
 * With changeVanillaButtonTextures on, replaces the slider track and handle sprites with auui
 * ones; whatever the flag, it plays the SLIDER sound when the value changes and when the slider is
 * released. The four unique fields form a throttle kept per slider: a sound needs the value to
 * move at least 0.01 from the last sounded value and 50 ms since the last play, otherwise it is
 * held as pending and played on a later value change once 100 ms have passed.
 */
package net.valratro.gui.mixin.client.buttons;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.elements.sounds.AUUiSounds;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_357.class)
public abstract class AbstractSliderButtonMixin extends class_339 {
    @Shadow
    protected double field_22753;

    @Shadow
    private boolean field_41796;

    @Unique
    private static final class_2960 SLIDER_SPRITE_AUUI =
            class_2960.method_60655("auui", "options/slider");

    @Unique
    private static final class_2960 HIGHLIGHTED_SPRITE_AUUI =
            class_2960.method_60655("auui", "options/slider_highlighted");

    @Unique
    private static final class_2960 SLIDER_HANDLE_SPRITE_AUUI =
            class_2960.method_60655("auui", "options/slider_handle");

    @Unique
    private static final class_2960 SLIDER_HANDLE_HIGHLIGHTED_SPRITE_AUUI =
            class_2960.method_60655("auui", "options/slider_handle_highlighted");

    /**
     * These start at zero, so the first change plays at once unless the new value is within 0.01
     * of 0.0.
     */
    @Unique
    private double lastSoundValue;
    @Unique
    private long lastPlayTime;
    @Unique
    private boolean needsPlay;
    @Unique
    private double pendingValue;

    public AbstractSliderButtonMixin(int x, int y, int width, int height, class_2561 component) {
        super(x, y, width, height, component);
    }

    @Inject(method = "method_52716", at = @At("HEAD"), cancellable = true)
    private void injectGetSprite(CallbackInfoReturnable<class_2960> cir) {
        if (ConfigManager.getConfig().changeVanillaButtonTextures) {
            class_2960 sprite = this.method_37303() && this.method_25370() && !this.field_41796
                    ? HIGHLIGHTED_SPRITE_AUUI
                    : SLIDER_SPRITE_AUUI;
            cir.setReturnValue(sprite);
        }
    }

    @Inject(method = "method_52717", at = @At("HEAD"), cancellable = true)
    private void injectGetHandleSprite(CallbackInfoReturnable<class_2960> cir) {
        if (ConfigManager.getConfig().changeVanillaButtonTextures) {
            class_2960 sprite = this.method_37303() && (this.field_22762 || this.field_41796)
                    ? SLIDER_HANDLE_HIGHLIGHTED_SPRITE_AUUI
                    : SLIDER_HANDLE_SPRITE_AUUI;
            cir.setReturnValue(sprite);
        }
    }

    @Inject(method = "method_25347", at = @At("HEAD"))
    private void injectSetValue(double value, CallbackInfo ci) {
        // Play a throttled sound that was held back earlier
        if (this.needsPlay && (System.currentTimeMillis() - this.lastPlayTime) >= 100L) {
            // A held-back sound is only released by a later setter call, never by a timer; if no
            // further change comes, only the release sound plays.
            playSlideSounds(class_310.method_1551().method_1483());
            this.lastSoundValue = this.pendingValue;
            this.lastPlayTime = System.currentTimeMillis();
            this.needsPlay = false;
        }

        // This hook runs at the start of the setter, so field_22753 still holds the old value;
        // newValue is the input limited to 0.0..1.0 by method_15350.
        double previousValue = this.field_22753;
        double newValue = class_3532.method_15350(value, 0.0, 1.0);

        if (previousValue != newValue && Math.abs(newValue - this.lastSoundValue) >= 0.01) {
            long now = System.currentTimeMillis();
            // Example: last sound at t=0, a change at t=30 ms is held as pending; a call at t=120
            // plays it at the top, and that call's own change is then held again because 0 ms have
            // passed since.
            if (now - this.lastPlayTime >= 50L) {
                playSlideSounds(class_310.method_1551().method_1483());
                this.lastSoundValue = newValue;
                this.lastPlayTime = now;
                this.needsPlay = false;
            } else {
                this.pendingValue = newValue;
                this.needsPlay = true;
            }
        }
    }

    /**
     * require = 0 means no error is raised if this target is not matched; the release sound
     * ignores the throttle.
     */
    @Inject(method = "method_25357", at = @At("HEAD"), require = 0)
    private void injectOnRelease(CallbackInfo ci) {
        playSlideSounds(class_310.method_1551().method_1483());
    }

    @Unique
    private void playSlideSounds(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_4758(AUUiSounds.SLIDER, 1.0F));
    }
}
