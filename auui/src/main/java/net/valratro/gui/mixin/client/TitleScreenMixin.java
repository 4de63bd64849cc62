/*
 * Rebuilds the title screen's buttons. The overwritten button method stacks play, settings and
 * quit buttons in the bottom-right corner and two icon buttons in the bottom-left. An injection
 * cancels init as soon as that method returns, so the target's remaining setup never runs.
 * getMultiplayerDisabledReason supplies a text that, when present, becomes a tooltip on settings
 * and quit. All positions come from the screen's current width and height, so they are worked out
 * anew on each init.
 */
package net.valratro.gui.mixin.client;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.titlescreen.AccessibilityButton;
import net.valratro.gui.elements.buttons.titlescreen.LanguageButton;
import net.valratro.gui.elements.buttons.titlescreen.PlayButton;
import net.valratro.gui.screens.PlayScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4189;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

    protected TitleScreenMixin(class_2561 component) {
        super(component);
    }

    /**
     * The y and spacing arguments take no part in placement; every position below comes from
     * field_22789 and field_22790.
     */
    @Overwrite
    private int method_2249(int y, int spacing) {
        int paddingRight = 20; // 右侧边距
        int paddingBottom = 20; // 按钮距离底部的边距
        int buttonSpacing = 5; // 按钮之间的间距
        // All three right-hand buttons share x = width - 100, for example 220 on a 320-wide
        // screen.
        int buttonWidth = 80;
        // The column is built upward from the bottom. With height 240, quit is at 200, settings at
        // 175 and the 40-tall play button at 130, leaving 5 px between each button and 20 px below
        // quit.
        int quitY = this.field_22790 - paddingBottom - 20; // 退出按钮的Y坐标
        int settingsY = quitY - 20 - buttonSpacing; // 设置按钮的Y坐标
        int playY = settingsY - 40 - buttonSpacing; // 播放按钮的Y坐标（更大）

        // 添加播放按钮
        this.method_37063(PlayButton.builder(
                class_2561.method_43471("auui.menu.play"),
                button -> this.field_22787.method_1507(new PlayScreen(this))
        ).bounds(this.field_22789 - buttonWidth - paddingRight, playY, buttonWidth, 40).build());

        // 检查多人游戏是否可用
        class_2561 multiplayerDisabledReason = this.getMultiplayerDisabledReason();
        // A tooltip is built only when a disabled reason exists; otherwise null is passed and no
        // tooltip is attached. Settings and quit stay active either way.
        class_7919 disabledTooltip = multiplayerDisabledReason != null ? class_7919.method_47407(multiplayerDisabledReason) : null;

        // 添加设置按钮
        GreatButton settingsButton = this.method_37063(GreatButton.builder(
                class_2561.method_43471("auui.menu.settings"),
                button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))
        ).bounds(this.field_22789 - buttonWidth - paddingRight, settingsY, buttonWidth, 20)
                .tooltip(disabledTooltip).build());
        settingsButton.field_22763 = true;

        // 添加退出按钮
        GreatButton quitButton = this.method_37063(GreatButton.builder(
                class_2561.method_43471("auui.menu.quit"),
                button -> this.field_22787.method_1592()
        ).bounds(this.field_22789 - buttonWidth - paddingRight, quitY, buttonWidth, 20)
                .tooltip(disabledTooltip).build());
        quitButton.field_22763 = true;

        int padding = 20; // 边距
        // The language button is a 20x20 square placed 20 px in from the left and bottom edges. On
        // a 240-high screen it sits at y 200, level with quit. Its label is a one-space key.
        LanguageButton languageButton = this.method_37063(LanguageButton.builder(
                class_2561.method_43471(" "),
                button -> this.field_22787.method_1507(new class_426(this, this.field_22787.field_1690, this.field_22787.method_1526())
                )
        ).bounds(padding, this.field_22790 - 20 - padding, 20, 20).build());

        // The accessibility button is placed 25 px above the y that method_46427 reports for the
        // language button. On a 240-high screen that is 175, level with settings.
        this.method_37063(AccessibilityButton.builder(
                class_2561.method_43471(" "),
                button -> this.field_22787.method_1507(new class_4189(this, this.field_22787.field_1690))
        ).bounds(padding, languageButton.method_46427() - buttonSpacing - 20, 20, 20).build());
        // y is returned unchanged. init is cancelled right after this call, so nothing later in
        // init runs.
        return y;
    }

    /**
     * Checks run in order and the first match wins. method_29043 true gives null, so no tooltip is
     * attached. Otherwise method_53518 gives the banned-name text. Ban details from method_44647
     * give the temporary or the permanent text, depending on whether expires() is set. Anything
     * else gives the generic disabled text.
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
                return banDetails.expires() != null
                        ? class_2561.method_43471("title.multiplayer.disabled.banned.temporary")
                        : class_2561.method_43471("title.multiplayer.disabled.banned.permanent");
            } else {
                return class_2561.method_43471("title.multiplayer.disabled");
            }
        }
    }


    // 创建菜单按钮后跳过原版 init 的其余部分
    @Inject(
        method = "method_25426",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_442;method_2249(II)I",
            shift = At.Shift.AFTER
        ),
        cancellable = true
    )
    private void preventOriginalButtons(CallbackInfo ci) {
        ci.cancel();
    }
}
