/*
 * Rebuilds the options screen. The HEAD injection cancels the target's init and adds three things:
 * a left column of category buttons, a right-hand area with the field-of-view control and an
 * online-or-difficulty control, and a done button that returns to lastScreen. Each category button
 * first calls close, then opens its own screen with this one as parent. OnlineButton picks between
 * an options.online button and a difficulty cycle button, with a lock button beside it in some
 * cases. It keeps the difficulty and lock buttons in fields so lockCallback can change them after
 * the confirmation dialog.
 */
package net.valratro.gui.mixin.client.options;

import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.options.OptiButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3283;
import net.minecraft.class_339;
import net.minecraft.class_347;
import net.minecraft.class_404;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_4189;
import net.minecraft.class_4210;
import net.minecraft.class_4211;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_443;
import net.minecraft.class_446;
import net.minecraft.class_458;
import net.minecraft.class_5375;
import net.minecraft.class_5676;
import net.minecraft.class_6777;
import net.minecraft.class_7849;
import net.minecraft.class_7919;
import net.minecraft.class_8021;
import net.minecraft.class_8132;
import net.minecraft.class_8133;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_429.class)
public abstract class OptionScreenMixin extends class_437 {

    /**
     * TITLE uses the same key as the first category button's label.
     */
    private static final class_2561 TITLE = class_2561.method_43471("auui.setting.general");
    // The constructor below is not merged into the target, so these are the target's own fields.
    @Shadow(aliases = "field_2501") private final class_437 lastScreen;
    @Shadow(aliases = "field_2502") private final class_315 options;
    /**
     * Both stay null until OnlineButton builds them for a world with method_1496 true;
     * lockCallback checks for null before using them.
     */
    private class_5676<class_1267> difficultyButton;
    private class_347 lockButton;
    private final class_8132 layout = new class_8132(this, 90, 33);

    /**
     * Sets the client's screen to null. Each category callback calls this and then sets its own
     * screen straight after.
     */
    public void close() {
        this.field_22787.method_1507(null);
    }

    public OptionScreenMixin(class_437 screen, class_315 options) {
        super(TITLE);
        this.lastScreen = screen;
        this.options = options;
    }

    // 替换原版选项界面的初始化
    @Inject(
        method = "method_25426",
        at = @At(
            value = "HEAD"
        ),
        cancellable = true
    )
    private void onInit(CallbackInfo ci) {
        // Since the target's init never runs, every widget comes from these three calls, added in
        // this order: left column, right-hand controls, done button.
        ci.cancel();
        createButtons();
        general();
        doneButton();
    }

    private void createButtons() {
        // disabledReason is fixed to null, so multiplayerAllowed is true and disabledTooltip is
        // null for every button below.
        class_2561 disabledReason = null;
        boolean multiplayerAllowed = disabledReason == null;
        class_7919 disabledTooltip = disabledReason != null ? class_7919.method_47407(disabledReason) : null;

        // startY centres a 132 px span. With height 240 it is 54, so the eight 20-tall buttons sit
        // 22 px apart at y 32, 54, 76 and so on down to 186.
        int totalButtonHeight = 132;
        int startY = (this.field_22790 - totalButtonHeight) / 2;

        final OptiButton GENERAL_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("auui.setting.general"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_429(this, this.options));
        }).bounds(20, startY - 22, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        // Unlike the others, this button is not set from multiplayerAllowed and is always
        // inactive. Its callback would open another class_429, the type this mixin targets.
        GENERAL_BUTTON.field_22763 = false;

        final OptiButton SKIN_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.skinCustomisation"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_440(this, this.options));
        }).bounds(20, startY, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        SKIN_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton CONTROLS_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.controls"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_458(this, this.options));
        }).bounds(20, startY + 22, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        CONTROLS_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton VIDEO_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("auui.setting.graphics"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_446(this, this.field_22787, this.options) {
            });
        }).bounds(20, startY + 44, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        VIDEO_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton AUDIO_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.sounds"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_443(this, this.options) {
            });
        }).bounds(20, startY + 66, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        AUDIO_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton CHAT_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.chat"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_404(this, this.options));
        }).bounds(20, startY + 88, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        CHAT_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton RESOURCEPACK_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.resourcepack"), (button) -> {
            this.close();
            // The pack screen gets applyPacks as its callback rather than this screen as a parent,
            // so the return from it goes through applyPacks.
            this.field_22787.method_1507(new class_5375(
                this.field_22787.method_1520(), this::applyPacks, this.field_22787.method_1479(), class_2561.method_43471("resourcePack.title")));
        }).bounds(20, startY + 110, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        RESOURCEPACK_BUTTON.field_22763 = multiplayerAllowed;

        final OptiButton ACCESSIBILITY_BUTTON = this.method_37063(OptiButton.builder(class_2561.method_43471("options.accessibility"), (button) -> {
            this.close();
            this.field_22787.method_1507(new class_4189(this, this.options));
        }).bounds(20, startY + 132, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        ACCESSIBILITY_BUTTON.field_22763 = multiplayerAllowed;

        // 将布局中的控件添加到界面
        layout.method_48206(widget -> this.method_37063(widget));
        layout.method_48206(widget -> this.method_37063(widget));
    }

    /**
     * Builds a 150x20 cycle button over every class_1267 value, labelled through method_5463 and
     * starting at the world's current method_8407 value. Each change sends a class_4210 with the
     * chosen value through method_1562. It reads minecraft.field_1687 without a check, so callers
     * must make sure a world exists.
     */
    private static class_5676<class_1267> DifficultyButton(final int x, final int y, final String string, final class_310 minecraft) {
        return class_5676.method_32606(class_1267::method_5463)
            .method_32624(class_1267.values())
            .method_32619(minecraft.field_1687.method_8407())
            .method_32617(x, y, 150, 20, class_2561.method_43471(string), (cycleButton, difficulty) -> {
                minecraft.method_1562()
                    .method_52787(new class_4210(difficulty));
            });
    }

    private void applyPacks(class_3283 packRepository) {
        this.options.method_49598(packRepository);
        this.field_22787.method_1507(this);
    }

    private class_8021 OnlineButton() {
        // There are three outcomes. With no world, or with method_1496 false, the result is a
        // plain options.online button that opens class_6777. With method_152 false, it is the
        // difficulty button and a lock button in a 150-wide row. Otherwise it is the difficulty
        // button alone, made inactive.
        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            this.difficultyButton = DifficultyButton(0, 0, "options.difficulty", this.field_22787);
            if (!this.field_22787.field_1687.method_28104().method_152()) {
                // Clicking the lock opens a class_410 confirmation whose answer goes to
                // lockCallback. The question is formatted with the current difficulty's
                // method_5463 text.
                this.lockButton = new class_347(0, 0, button -> this.field_22787.method_1507(new class_410(
                    this::lockCallback,
                    class_2561.method_43471("difficulty.lock.title"),
                    class_2561.method_43469("difficulty.lock.question", this.field_22787.field_1687.method_28104().method_207().method_5463())
                )));
                // The difficulty button is narrowed by the lock button's width so the pair fits
                // the 150-wide row. If the lock is 20 wide, the difficulty button becomes 130.
                this.difficultyButton.method_25358(this.difficultyButton.method_25368() - this.lockButton.method_25368());
                // The lock state is copied from method_197 of the world properties. Both controls
                // stay active only while method_1896 reports it unset.
                this.lockButton.method_1895(this.field_22787.field_1687.method_28104().method_197());
                this.lockButton.field_22763 = !this.lockButton.method_1896();
                this.difficultyButton.field_22763 = !this.lockButton.method_1896();
                final class_7849 equalSpacingLayout = new class_7849(
                    150, 0, class_7849.class_7851.field_40789
                );
                equalSpacingLayout.method_46495(this.difficultyButton);
                equalSpacingLayout.method_46495(this.lockButton);
                return equalSpacingLayout;
            } else {
                this.difficultyButton.field_22763 = false;
                return this.difficultyButton;
            }
        } else {
            // These bounds are replaced in general, which moves the widget with method_48229
            // before adding it.
            return class_4185.method_46430(
                    class_2561.method_43471("options.online"), button -> this.field_22787.method_1507(new class_6777(this, this.options))
                )
                .method_46434(this.field_22789 / 2 + 5, this.field_22790 / 6 - 12 + 24, 150, 20)
                .method_46431();
        }
    }

    /**
     * The screen switches back to this one before anything else, so a declined dialog also returns
     * here. Only a confirmed answer with a world present goes further: it sends class_4211(true),
     * sets the lock and deactivates both controls. If either field is null, the method returns
     * right after the screen switch.
     */
    private void lockCallback(boolean unlocked) {
        this.field_22787.method_1507(this);
        if (unlocked && this.field_22787.field_1687 != null) {
            if (this.lockButton == null || this.difficultyButton == null) {
                return;
            }
            this.field_22787.method_1562().method_52787(new class_4211(true));
            this.lockButton.method_1895(true);
            this.lockButton.field_22763 = false;
            this.difficultyButton.field_22763 = false;
        }
    }

    private void doneButton() {
        class_2561 disabledReason = null;
        boolean multiplayerAllowed = disabledReason == null;
        class_7919 disabledTooltip = disabledReason != null ? class_7919.method_47407(disabledReason) : null;

        // On a 240-high screen startY is 120, so the done button sits at (20, 210), below the
        // category column. It returns to lastScreen directly rather than calling close.
        int startY = this.field_22790 / 2;

        final GreatButton DONE_BUTTON = this.method_37063(GreatButton.builder(class_2561.method_43471("gui.done"), (button) -> {
            this.field_22787.method_1507(this.lastScreen);
        }).bounds(20, startY + 90, 80, 20)
                .tooltip(disabledTooltip)
                .build());
        DONE_BUTTON.field_22763 = multiplayerAllowed;
    }

    private void general() {
        // On a 320x240 screen baseX is 190 and baseY is 60, so the field-of-view control goes at
        // (190, 60) and the online or difficulty control at (190, 85).
        int baseX = this.field_22789 / 2 + 30;
        int baseY = this.field_22790 / 4;


        // The option is taken from this.options, while the widget is built against the client's
        // field_1690.
        class_339 fovButton = this.options.method_41808().method_57701(this.field_22787.field_1690);
        fovButton.method_48229(baseX, baseY);
        this.method_37063(fovButton);

        // 创建并定位在线/难度按钮
        class_8021 onlineButton = OnlineButton();
        // 处理在线按钮或布局
        if (onlineButton instanceof class_339 onlineWidget) {
            onlineWidget.method_48229(baseX, baseY+25);
            this.method_37063(onlineWidget);
        } else if (onlineButton instanceof class_8133 layout) {
            // method_48222 runs before method_48229. The layout itself is not added; each child is
            // added on its own through method_48206. A class_8021 that is neither of the two
            // checked types is not added at all.
            layout.method_48222();
            layout.method_48229(baseX, baseY+25);
            layout.method_48206((child) -> {
                this.method_37063(child);
            });
        }
    }
}
