/*
 * Changes the title screen according to config flags: splash drawing is gated by
 * enableSplashTexts, and with auuiMod on, the vanilla button row that method_2249 would create is
 * replaced by custom buttons anchored to the screen corners. MainMenuButtons builds those buttons,
 * wraps each in VanillaWidgetAdapter and adds them via method_37063. A second injection then
 * cancels the remainder of init. The overwritten method_44692 returns a multiplayer-restriction
 * reason, which becomes the tooltip on the options and quit buttons.
 */
package net.valratro.gui.mixin.client.screen;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.config.UnChangedConfigs;
import net.valratro.gui.elements.VanillaWidgetAdapter;
import net.valratro.gui.elements.button.DefaultButton;
import net.valratro.gui.elements.button.title.AccessibilityButton;
import net.valratro.gui.elements.button.title.LanguageButton;
import net.valratro.gui.elements.button.title.PlayButton;
import net.valratro.gui.elements.screen.UnifiedGameSelectionScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4189;
import net.minecraft.class_425;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_7919;
import net.minecraft.class_8519;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

    @Shadow @Nullable private class_8519 field_2586;
    @Shadow private boolean field_18222;
    @Shadow private long field_17772;

    /**
     * These are static, so their values outlive each title screen instance and are shared by every
     * later one.
     */
    @Unique private static boolean updateChecked = false;
    @Unique private static boolean notificationShown = false;
    @Unique private static long lastCheckTime = 0;
    @Unique private static final long CHECK_DELAY = 2000;

    protected TitleScreenMixin(class_2561 component) {
        super(component);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void onTitleScreenInit(CallbackInfo ci) {
        // Only the first init records the time; later inits, such as returning from a sub-screen,
        // leave lastCheckTime unchanged.
        if (!updateChecked) {
            updateChecked = true;
            lastCheckTime = class_156.method_658();
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRenderTail(class_332 guiGraphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.field_22787.method_18506() instanceof class_425) return;
    }

    /**
     * Only the splash call is skipped, so everything render draws after it still appears.
     */
    @Redirect(method = "method_25394", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8519;method_51453(Lnet/minecraft/class_332;ILnet/minecraft/class_327;F)V"))
    private void onRenderSplashText(class_8519 splash, class_332 guiGraphics, int width, class_327 font, float alpha) {
        // The flag is read on every frame, so toggling it shows or hides the splash without
        // re-running init.
        if (ConfigManager.getConfig().enableSplashTexts) {
            splash.method_51453(guiGraphics, width, font, alpha);
        }
    }

    @Inject(method = "method_2249", at = @At("HEAD"), cancellable = true)
    private void injectCreateNormalMenuOptions(int y, int spacing, CallbackInfoReturnable<Integer> cir) {
        // The cancel plus return value replaces the vanilla button creation. The caller receives
        // the starting y unchanged, because MainMenuButtons returns it as-is.
        if (ConfigManager.getConfig().auuiMod) {
            cir.cancel();
            cir.setReturnValue(MainMenuButtons(y, spacing));
        }
    }

    @Unique
    private int MainMenuButtons(int y, int spacing) {
        String OPTIONS, QUIT;
        // With the Controlify mod present, the vanilla translation keys are used; otherwise the
        // mod's own keys are used.
        if (UnChangedConfigs.isControlifyModPresent) {
            OPTIONS = "menu.options";
            QUIT = "menu.quit";
        } else {
            OPTIONS = "auui.menu.settings";
            QUIT = "auui.menu.quit";
        }

        int paddingRight = 20;
        int paddingBottom = 20;
        int buttonSpacing = 5;
        int buttonWidth = 80;

        // 简单的硬性锚定
        int quitY = this.field_22790 - paddingBottom - 20;
        int settingsY = quitY - 20 - buttonSpacing;
        int playY = settingsY - 40 - buttonSpacing;

        class_442 currentScreen = (class_442)(Object)this;
        class_310 client = class_310.method_1551();

        // 使用自定义按钮替代原版按钮
        PlayButton playButton = PlayButton.builder(class_2561.method_43471("auui.menu.play"),
                        () -> client.method_1507(new UnifiedGameSelectionScreen(currentScreen)))
                .bounds(this.field_22789 - buttonWidth - paddingRight, playY, buttonWidth, 40)
                .build();

        // A null reason means multiplayer is allowed. A non-null reason becomes the tooltip of the
        // options and quit buttons, which stay active like the play button.
        class_2561 component = this.method_44692();
        // When multiplayer is allowed the tooltip stays null, so the buttons show no tooltip.
        class_7919 tooltip = component != null ? class_7919.method_47407(component) : null;

        DefaultButton optionsButton = DefaultButton.builder(class_2561.method_43471(OPTIONS),
                        () -> client.method_1507(new class_429(currentScreen, client.field_1690)))
                .bounds(this.field_22789 - buttonWidth - paddingRight, settingsY, buttonWidth, 20)
                .tooltip(tooltip)
                .build();
        // The buttons are forced active, so a multiplayer restriction only surfaces as a tooltip
        // and never disables settings or quitting.
        optionsButton.active = true;

        DefaultButton quitButton = DefaultButton.builder(class_2561.method_43471(QUIT),
                        () -> client.method_1592())
                .bounds(this.field_22789 - buttonWidth - paddingRight, quitY, buttonWidth, 20)
                .tooltip(tooltip)
                .build();
        quitButton.active = true;

        // Language and accessibility buttons
        int padding = 20;
        // Built before the accessibility button, because that button's y is derived from this one:
        // height - 40 here, height - 65 for accessibility, both at x 20.
        LanguageButton languageButton = LanguageButton.builder(class_2561.method_43470(" "),
                        () -> this.field_22787.method_1507(new class_426(this, this.field_22787.field_1690, this.field_22787.method_1526())))
                .bounds(padding, this.field_22790 - 20 - padding, 20, 20)
                .build();

        AccessibilityButton accessibilityButton = AccessibilityButton.builder(class_2561.method_43470(" "),
                        () -> this.field_22787.method_1507(new class_4189(this, this.field_22787.field_1690)))
                .bounds(padding, languageButton.y - buttonSpacing - 20, 20, 20)
                .build();

        // 将所有按钮转换为VanillaWidgetAdapter并添加到界面
        this.method_37063(new VanillaWidgetAdapter(playButton));
        this.method_37063(new VanillaWidgetAdapter(optionsButton));
        this.method_37063(new VanillaWidgetAdapter(quitButton));
        this.method_37063(new VanillaWidgetAdapter(accessibilityButton));
        this.method_37063(new VanillaWidgetAdapter(languageButton));

        // The y received is returned untouched, so the buttons here consume no vertical space in
        // the caller's layout.
        return y;
    }

    // Returns the reason multiplayer is unavailable, or null if it is allowed
    @Overwrite
    @Nullable
    private class_2561 method_44692() {
        // Checked in order: method_29043 true means allowed (null); then method_53518 gives the
        // name-ban text; then ban details give temporary if an expiry exists, otherwise permanent.
        // Any remaining case gets the generic disabled text.
        if (this.field_22787.method_29043()) {
            return null;
        }
        if (this.field_22787.method_53518()) {
            return class_2561.method_43471("title.multiplayer.disabled.banned.name");
        }
        BanDetails banDetails = this.field_22787.method_44647();
        if (banDetails != null) {
            return banDetails.expires() != null ? class_2561.method_43471("title.multiplayer.disabled.banned.temporary") : class_2561.method_43471("title.multiplayer.disabled.banned.permanent");
        }
        return class_2561.method_43471("title.multiplayer.disabled");
    }

    /**
     * This runs right after method_2249 returns and, with auuiMod on, cancels the rest of init so
     * no vanilla widgets created later in init are added beside the custom buttons.
     */
    @Inject(method = "method_25426", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_442;method_2249(II)I", shift = At.Shift.AFTER), cancellable = true)
    private void preventOriginalButtons(CallbackInfo ci) {
        if (ConfigManager.getConfig().auuiMod) {
            ci.cancel();
        }
    }
}
