/*
 * Mixes into class_442 on the client to swap its menu for the Auui layout when the auuiMod config
 * flag is on; with the flag off it keeps the stock menu and adds one Auui settings button. At the
 * head of method_25426 it starts a one-time update check and, with auuiMod off, adds that settings
 * button. With auuiMod on, the hook on method_2249 builds the Auui buttons and returns early, and
 * the hook placed just after that call cancels the rest of method_25426. In method_25394 it blanks
 * the first stock text draw, lets enableSplashTexts decide whether the splash is drawn, and draws
 * its own fading version line at the bottom left.
 */
package net.valratro.gui.mixin.client.screen.titlescreen;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.Auui;
import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.config.UnChangedConfigs;
import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.titlescreen.AccessibilityButton;
import net.valratro.gui.elements.buttons.titlescreen.AuuiSettingsButton;
import net.valratro.gui.elements.buttons.titlescreen.LanguageButton;
import net.valratro.gui.elements.buttons.titlescreen.PlayButton;
import net.valratro.gui.elements.screen.AuuiSettingsScreen;
import net.valratro.gui.elements.screen.SettingsScreen;
import net.valratro.gui.elements.screen.UnifiedGameSelectionScreen;
import net.valratro.gui.elements.update.UpdateChecker;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4189;
import net.minecraft.class_425;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_7919;
import net.minecraft.class_8519;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extending class_437 lets the mixin body use the members it inherits, such as method_37063,
 * field_22787, field_22789 and field_22790; the protected constructor exists only to satisfy that
 * superclass.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

    @Shadow @Nullable private class_8519 field_2586;
    /**
     * Both shadowed fields are used by renderIndependentVersionInfo: field_18222 gates the fade
     * and is cleared on the target once the fade ends, and field_17772 is the start time
     * subtracted from class_156.method_658().
     */
    @Shadow private boolean field_18222;
    @Shadow private long field_17772;

    /**
     * Static, so it stays set across every instance of the screen: the update check runs on the
     * first method_25426 call and not again while the class stays loaded.
     */
    @Unique private static boolean updateChecked = false;
    @Unique private static boolean notificationShown = false;
    @Unique private static long lastCheckTime = 0;
    @Unique private static final long CHECK_DELAY = 2000;

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void onTitleScreenInit(CallbackInfo ci) {
        if(!updateChecked) {
            UpdateChecker.checkForUpdates(Auui.Version);
            updateChecked = true;
            lastCheckTime = class_156.method_658(); // 初始化检查时间
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRenderTail(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (this.field_22787.method_18506() instanceof class_425) {
            return;
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void renderIndependentVersionInfo(class_332 guiGraphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (ConfigManager.getConfig().auuiMod) {
            float alpha = 1.0F;
            // While field_18222 is set, alpha follows the fade; once more than 2000 units of
            // class_156.method_658 have passed since field_17772, the flag is cleared and alpha
            // stays 1.0 on every later frame.
            if (this.field_18222) {
                long fadeTime = class_156.method_658() - this.field_17772;
                float progress = (float)fadeTime / 2000.0F;
                if (progress > 1.0F) {
                    this.field_18222 = false;
                } else {
                    // Example: 1000 units after field_17772 progress is 0.5. The clamp only
                    // matters for a negative elapsed time, because values above 1 already took the
                    // branch above.
                    progress = class_3532.method_15363(progress, 0.0F, 1.0F);
                    alpha = class_3532.method_37958(progress, 0.5F, 1.0F, 0.0F, 1.0F); // 渐变透明度
                }
            }
            // 获取 Minecraft 版本号
            String minecraftVersion = class_155.method_16673().comp_4025();

            // 组合版本号和Mod版本号
            String versionText = "Minecraft " + minecraftVersion + " | Alan's Unified Ui " + Auui.Version;

            // 计算透明度
            int textColor = class_9848.method_71346(alpha, -1);

            // 直接绘制到左下角
            guiGraphics.method_25303(this.field_22793, versionText, 2, this.field_22790 - 10, textColor);
        }
    }

    /**
     * ordinal = 0 limits this to the first method_25303 call in method_25394, and index = 1
     * selects its String argument. While auuiMod is on, that text becomes an empty string and
     * renderIndependentVersionInfo draws the combined version line instead.
     */
    @ModifyArg(method = "method_25394", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25303(Lnet/minecraft/class_327;Ljava/lang/String;III)V", ordinal = 0), index = 1)
    private String disableOriginalVersionText(String originalText) {
        if (ConfigManager.getConfig().auuiMod) {
            return "";
        }

        return originalText;
    }

    /**
     * Replaces the splash draw call inside method_25394: the original arguments are forwarded
     * unchanged when enableSplashTexts is true, and nothing is drawn otherwise.
     */
    @Redirect(
            method = "method_25394",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8519;method_51453(Lnet/minecraft/class_332;ILnet/minecraft/class_327;F)V")
    )
    private void onRenderSplashText(class_8519 splash, class_332 guiGraphics, int width, class_327 font, float alpha) {
        // 如果配置禁用了彩蛋文本渲染，不绘制彩蛋文本
        if (ConfigManager.getConfig().enableSplashTexts) {
            splash.method_51453(guiGraphics, width, font, alpha);
        }
    }

    /**
     * Runs at the head of method_2249. With auuiMod on, the stock body is skipped and the caller
     * receives the result of AUUiMenuButtons, which is the incoming y unchanged.
     */
    @Inject(method = "method_2249", at = @At("HEAD"), cancellable = true)
    private void injectCreateNormalMenuOptions(int y, int spacing, CallbackInfoReturnable<Integer> cir) {
        // 如果 ConfigManager.getConfig().auuiMod 为 true，直接调用 AUUiMenuButtons 方法
        if (ConfigManager.getConfig().auuiMod) {
            cir.cancel();
            cir.setReturnValue(AUUiMenuButtons(y, spacing));
        }
    }

    // 其他控件
    @Inject(method = "method_25426", at = @At("HEAD"), cancellable = true)
    private void titleMenu(CallbackInfo ci) {
        // 如果配置禁用了 Auui 的 UI，保持原版 UI，只添加 Auui 设置按钮
        if (!ConfigManager.getConfig().auuiMod) {
            // 创建 Auui 设置按钮，位于屏幕左下角
            this.method_37063(
                    AuuiSettingsButton.builder(
                            // 按钮文本
                            class_2561.method_43471(" "),
                            // 点击按钮时打开 Auui 设置屏幕
                            (buttonWidget) -> {
                                // The button sits 20 from the left edge and 40 above the bottom,
                                // for example at y 200 when field_22790 is 240, and it opens
                                // AuuiSettingsScreen with this screen as parent.
                                this.field_22787.method_1507(new AuuiSettingsScreen(this, this.field_22787.field_1690));
                            }
                    )
                            .bounds(20, this.field_22790 - 40, 20, 20)  // 屏幕左下角
                            .build()
            );
        }
    }

    /**
     * Lays out a right column, with play 40 tall above options and quit 20 tall, 5 apart, all 80
     * wide with 20 margins. It also builds a left column of three 20x20 buttons stacked upward
     * from the bottom-left, each placed 25 above the previous one's method_46427 value. It ignores
     * spacing.
     */
    @Unique
    private int AUUiMenuButtons(int y, int spacing) {
        String OPTIONS;
        String QUIT;

        // When isControlifyModPresent is set, the options and quit labels use the stock menu keys;
        // otherwise they use the auui.menu keys.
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
        int buttonWidth = 80; // 设置按钮宽度

        // 计算按钮的 Y 位置
        int quitY = this.field_22790 - paddingBottom - 20; // 最下方按钮，高度为20
        int settingsY = quitY - 20 - buttonSpacing;        // 设置按钮在上方
        // With field_22790 = 240, quitY is 200, settingsY is 175 and playY is 130, so the 40-tall
        // play button ends 5 above settings. With field_22789 = 400, every right-column button
        // starts at x 300.
        int playY = settingsY - 40 - buttonSpacing;        // 开始按钮在更上方，高度为40

        // Play 按钮
        this.method_37063(
                PlayButton.builder(
                        class_2561.method_43471("auui.menu.play"), // 确保这里使用不同的 key
                        (buttonWidget) -> {
                            this.field_22787.method_1507(new UnifiedGameSelectionScreen(this));
                        }
                ).bounds(this.field_22789 - buttonWidth - paddingRight, playY, buttonWidth, 40).build()
        );

        // Options 按钮
        class_2561 component = this.getMultiplayerDisabledReason();
        // Options and Quit stay active whatever multiplayer allows; a reason from
        // getMultiplayerDisabledReason only shows as their tooltip, which is null otherwise.
        class_7919 tooltip = component != null ? class_7919.method_47407(component) : null;
        // The tooltip is built once, when the buttons are laid out, so later changes in
        // multiplayer state are not picked up; the same tooltip object is passed to both Options
        // and Quit.
        GreatButton auuiOptions = this.method_37063(GreatButton.builder(
                class_2561.method_43471(OPTIONS),
                button -> {
                    // 如果配置中 renderAuuiOptions 为 true，则打开自定义屏幕
                    if (ConfigManager.getConfig().renderAuuiOptions) {
                        // renderAuuiOptions is read when the button is clicked, not when it is
                        // laid out, so changing it takes effect without rebuilding the buttons.
                        this.field_22787.method_1507(new SettingsScreen(this, this.field_22787.field_1690){});
                    } else {
                        // 否则打开原版游戏设置屏幕
                        this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
                    }
                }
        ).bounds(this.field_22789 - buttonWidth - paddingRight, settingsY, buttonWidth, 20).tooltip(tooltip).build());
        auuiOptions.field_22763 = true;

        // Quit 按钮
        GreatButton quit = this.method_37063(GreatButton.builder(
                class_2561.method_43471(QUIT),
                button -> this.field_22787.method_1592()
        ).bounds(this.field_22789 - buttonWidth - paddingRight, quitY, buttonWidth, 20).tooltip(tooltip).build());
        quit.field_22763 = true;

        // 添加额外的自定义按钮
        int padding = 20;
        // With padding 20 and field_22790 = 240, the language button sits at y 200, accessibility
        // at 175 and the Auui settings button at 150, all at x 20.
        int sideSpacing = 5;

        // 创建语言选择按钮，位于屏幕左下角
        LanguageButton languageButton = this.method_37063(
                LanguageButton.builder(
                        class_2561.method_43470(" "),
                        (buttonWidget) -> {
                            this.field_22787.method_1507(new class_426(this, this.field_22787.field_1690, this.field_22787.method_1526()));
                        }
                ).bounds(padding, this.field_22790 - 20 - padding, 20, 20).build()
        );

        // 创建辅助功能按钮
        AccessibilityButton accessibilityButton = this.method_37063(
                AccessibilityButton.builder(
                        class_2561.method_43470(" "),
                        (buttonWidget) -> {
                            this.field_22787.method_1507(new class_4189(this, this.field_22787.field_1690));
                        }
                ).bounds(padding, languageButton.method_46427() - sideSpacing - 20, 20, 20).build()
        );

        // 创建 Auui 设置按钮
        this.method_37063(
                AuuiSettingsButton.builder(
                        class_2561.method_43470(" "),
                        (buttonWidget) -> {
                            this.field_22787.method_1507(new AuuiSettingsScreen(this, this.field_22787.field_1690));
                        }
                ).bounds(padding, accessibilityButton.method_46427() - sideSpacing - 20, 20, 20).build()
        );

        return y;
    }

    /**
     * Checks in a fixed order and returns the first match. It returns null when method_29043 is
     * true and the banned.name key when method_53518 is true. Next it picks the temporary or
     * permanent ban key, depending on whether the BanDetails from method_44647 has an expiry. It
     * falls back to the generic disabled key when there are no ban details.
     */
    @Nullable
    private class_2561 getMultiplayerDisabledReason() {
        if (this.field_22787.method_29043()) {
            return null;
        } else if (this.field_22787.method_53518()) {
            return class_2561.method_43471("title.multiplayer.disabled.banned.name");
        } else {
            BanDetails banDetails = this.field_22787.method_44647();
            if (banDetails != null) {
                return banDetails.expires() != null ? class_2561.method_43471("title.multiplayer.disabled.banned.temporary") : class_2561.method_43471("title.multiplayer.disabled.banned.permanent");
            } else {
                return class_2561.method_43471("title.multiplayer.disabled");
            }
        }
    }

    /**
     * Fires right after the method_2249 call returns inside method_25426. With auuiMod on,
     * cancelling skips everything method_25426 would do after that point, so only the widgets
     * added so far remain.
     */
    @Inject(method = "method_25426", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_442;method_2249(II)I", shift = At.Shift.AFTER), cancellable = true)
    private void preventOriginalButtons(CallbackInfo ci) {
        if (ConfigManager.getConfig().auuiMod) {
            ci.cancel();
        }
    }
}
