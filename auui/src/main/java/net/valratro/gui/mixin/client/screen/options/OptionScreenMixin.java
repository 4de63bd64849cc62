/*
 * Replaces the target screen's setup with a left-hand column of eight menu buttons over a framed
 * translucent panel, plus a done button that returns to the screen this one was opened from. The
 * menu buttons each open a screen for one option group. The injected init cancels the original
 * body and then runs createButtons, general and doneButton in that order. createButtons stores the
 * panel bounds in bgX..bgHeight, which the render override reads every frame. general fills a
 * right-hand column, and lockCallback and applyPacks reopen this same screen once their child
 * screens finish.
 */
package net.valratro.gui.mixin.client.screen.options;

import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.options.OptiButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3283;
import net.minecraft.class_332;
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
     * The menu buttons call this before opening their target screen.
     */
    public void close() {
        this.field_22787.method_1507(null);
    }
    /**
     * Translation key used both as this screen's title and as the label of the first menu entry.
     */
    private static final class_2561 TITLE = class_2561.method_43471("auui.setting.general");
    // The constructor below is not merged into the target, so these are the target's own fields.
    @Shadow(aliases = "field_2501") private final class_437 lastScreen;
    @Shadow(aliases = "field_2502") private final class_315 options;
    /**
     * Set by OnlineButton only when a world is present; lockCallback checks both for null before
     * touching them.
     */
    private class_5676<class_1267> difficultyButton;
    private class_347 lockButton;
    private final class_8132 layout = new class_8132(this, 90, 33);
    /**
     * Panel rectangle computed in createButtons from the button column and drawn by
     * renderButtonBackground; these stay zero until init has run.
     */
    private int bgX;
    private int bgY;
    private int bgWidth;
    private int bgHeight;

    public OptionScreenMixin(class_437 lastScreenIn, class_315 optionsIn) {
        super(TITLE);
        this.lastScreen = lastScreenIn;
        this.options = optionsIn;
    }

    // Replaces the vanilla options layout with a side menu and custom widgets
    @Inject(method = "method_25426", at = @At("HEAD"),cancellable = true)
    private void onInit(CallbackInfo ci) {
        // Cancelling at HEAD skips the whole original init body, so none of its widgets are added
        // and everything shown comes from the three calls below.
        ci.cancel();

        this.createButtons();
        this.general();
        this.doneButton();
    }

    private void createButtons() {
        class_2561 component = null;
        // component is always null here, so enabled is true and tooltip is null for every menu
        // entry.
        boolean enabled = component == null;
        class_7919 tooltip = component != null ? class_7919.method_47407(component) : null;
        int buttonHeight = 20;
        int buttonSpacing = 2;
        int buttonsCount = 8;
        int buttonWidth = 80;
        // Eight 20-pixel buttons with 2-pixel gaps: (20 + 2) * 8 - 2 = 174 pixels, because the
        // last button has no gap after it.
        int totalHeight = (buttonHeight + buttonSpacing) * buttonsCount - buttonSpacing;
        // Centres the column vertically; with a screen height of 240, startY = (240 - 174) / 2 =
        // 33.
        int startY = (this.field_22790 - totalHeight) / 2;
        // The panel reaches 2 pixels past the buttons, which sit at x = 5, on every side; for
        // startY 33 it spans x 3..87 and y 31..209.
        bgX = 3;
        bgY = startY - 2;
        bgWidth = buttonWidth + 4;
        bgHeight = totalHeight + 4;

        // Each entry sits 22 pixels (height plus gap) below the previous one, which matches the
        // spacing used for totalHeight.
        OptiButton GENERAL_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("auui.setting.general"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_429(this, this.options));
                        })
                .bounds(5, startY, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        // The general entry has field_22763 cleared instead of taken from enabled, since pressing
        // it would only open a fresh copy of this same screen.
        GENERAL_BUTTON.field_22763 = false;
        OptiButton SKIN_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("options.skinCustomisation"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_440(this, this.options));
                        })
                .bounds(5, startY + 22, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        SKIN_BUTTON.field_22763 = enabled;
        OptiButton CONTROLS_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("options.controls"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_458(this, this.options));
                        })
                .bounds(5, startY + 44, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        CONTROLS_BUTTON.field_22763 = enabled;
        OptiButton VIDEO_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("auui.setting.graphics"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_446(this, this.field_22787, this.options) {});
                        })
                .bounds(5, startY + 66, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        VIDEO_BUTTON.field_22763 = enabled;
        OptiButton AUDIO_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("options.sounds"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_443(this, this.options){});
                        })
                .bounds(5, startY + 88, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        AUDIO_BUTTON.field_22763 = enabled;
        OptiButton CHAT_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("options.chat"),
                        button -> {
                            this.close();
                            this.field_22787.method_1507(new class_404(this, this.options));
                        })
                .bounds(5, startY + 110, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        CHAT_BUTTON.field_22763 = enabled;
        OptiButton RESOURCEPACK_BUTTON = this.method_37063((OptiButton.builder(
                        class_2561.method_43471("options.resourcepack"),
                        button -> {
                            this.close();
                            // The pack screen gets applyPacks as its callback, so when it finishes
                            // the chosen packs are stored into options and this screen is shown
                            // again.
                            this.field_22787.method_1507(new class_5375(this.field_22787.method_1520(), this::applyPacks, this.field_22787.method_1479(), class_2561.method_43471("resourcePack.title")));
                        })
                .bounds(5, startY + 132, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        RESOURCEPACK_BUTTON.field_22763 = enabled;
        OptiButton ACCESSIBILITY_BUTTON = this.method_37063((OptiButton.builder(
                class_2561.method_43471("options.accessibility"),
                button -> {
                    this.close();
                    this.field_22787.method_1507(new class_4189(this, this.options));
                })
                .bounds(5, startY + 154, buttonWidth, buttonHeight)
                .tooltip(tooltip)
                .build()
        ));
        ACCESSIBILITY_BUTTON.field_22763 = enabled;
        this.layout.method_48206(guiEventListener -> {
            this.method_37063(guiEventListener);
        });
        this.layout.method_48206(guiEventListener -> {
            this.method_37063(guiEventListener);
        });
    }

    /**
     * Drawing the panel before calling super keeps it behind the widgets that super renders.
     */
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderButtonBackground(guiGraphics);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderButtonBackground(class_332 guiGraphics) {
        // 0x80000000 is ARGB black at half opacity, so whatever lies behind the panel stays
        // visible through it.
        guiGraphics.method_25294(bgX, bgY, bgX + bgWidth, bgY + bgHeight, 0x80000000);
        int borderColor = 0xFF555555;
        // The two calls with a fixed y draw the top and bottom edges, and the two with a fixed x
        // draw the left and right edges, all in opaque grey.
        guiGraphics.method_51738(bgX, bgX + bgWidth, bgY, borderColor);
        guiGraphics.method_51738(bgX, bgX + bgWidth, bgY + bgHeight, borderColor);
        guiGraphics.method_51742(bgX, bgY, bgY + bgHeight, borderColor);
        guiGraphics.method_51742(bgX + bgWidth, bgY, bgY + bgHeight, borderColor);
    }

    /**
     * Builds a 150 by 20 cycle control over every class_1267 value, formatted with method_5463 and
     * starting at the value read from minecraft.field_1687, so callers must make sure that field
     * is non-null. Each change sends a class_4210 carrying the new value through method_1562.
     */
    private static class_5676<class_1267> DifficultyButton(int x, int y, String unlocalizedName, class_310 minecraft) {
        return  class_5676
                .method_32606(class_1267::method_5463).method_32624(class_1267.values())
                .method_32619(minecraft.field_1687.method_8407())
                .method_32617(x, y, 150,20,class_2561.method_43471(unlocalizedName),(cycleButton, difficulty) -> {
                    minecraft.method_1562().method_52787(new class_4210(difficulty));
                });
    }

    private void applyPacks(class_3283 packRepository) {
        this.options.method_49598(packRepository);
        this.field_22787.method_1507(this);
    }

    /**
     * Returns one of three shapes: a difficulty control with a lock button inside a 150-wide
     * equal-spacing layout, a lone inactive difficulty control, or, when there is no world or
     * method_1496 is false, a plain button that opens a class_6777 screen.
     */
    private class_8021 OnlineButton(){
        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            this.difficultyButton = DifficultyButton(0,0,"options.difficulty",this.field_22787);
            if (!this.field_22787.field_1687.method_28104().method_152()) {
                this.lockButton = new class_347(0,0, button -> this.field_22787.method_1507(new class_410(this::lockCallback, class_2561.method_43471("difficulty.lock.title"), class_2561.method_43469("difficulty.lock.question", this.field_22787.field_1687.method_28104().method_207().method_5463()))));
                // Shrinks the difficulty control by the lock button's width so the pair still fits
                // the 150-pixel layout.
                this.difficultyButton.method_25358(this.difficultyButton.method_25368() - this.lockButton.method_25368());
                // The lock state comes from the world's method_197, and both controls stay active
                // only while that state is unlocked.
                this.lockButton.method_1895(this.field_22787.field_1687.method_28104().method_197());
                this.lockButton.field_22763 = !this.lockButton.method_1896();
                this.difficultyButton.field_22763 = !this.lockButton.method_1896();
                class_7849 equalSpacingLayout = new class_7849(150,0, class_7849.class_7851.field_40789);
                equalSpacingLayout.method_46495(this.difficultyButton);
                equalSpacingLayout.method_46495(this.lockButton);
                return equalSpacingLayout;
            } else {
                // No lock button is made on this branch, so lockButton keeps whatever value it had
                // before and the difficulty control is left inactive.
                this.difficultyButton.field_22763 = false;
                return this.difficultyButton;
            }
        } else {
            // The position given here is overwritten by general through method_48229 whenever the
            // result is a class_339.
            return (class_4185.method_46430(class_2561.method_43471("options.online"), button -> this.field_22787.method_1507(new class_6777(this, this.options))).method_46434((this.field_22789 / 2) + 5, this.field_22790 / 6 - 12 + 24, 150, 20).method_46431());
        }
    }

    private void lockCallback(boolean confirmed) {
        // This screen is shown again first, whatever the answer to the confirmation was.
        this.field_22787.method_1507(this);
        // Only a confirmed answer with a world and both controls present sends class_4211(true);
        // the controls are then marked locked and made inactive so the difficulty cannot be
        // changed again from here.
        if (confirmed && this.field_22787.field_1687 != null && this.lockButton != null && this.difficultyButton != null) {
            this.field_22787.method_1562().method_52787(new class_4211(true));
            this.lockButton.method_1895(true);
            this.lockButton.field_22763 = false;
            this.difficultyButton.field_22763 = false;
        }
    }

    private void doneButton() {
        class_2561 component = null;
        boolean enabled = component == null;
        class_7919 tooltip = component != null ? class_7919.method_47407(component) : null;
        // The menu column ends at height / 2 + 87 (startY + 174), so y = height / 2 + 95 leaves an
        // 8-pixel gap under the last entry, ignoring integer rounding.
        GreatButton DONE_BUTTON = this.method_37063((GreatButton.builder(
                class_2561.method_43471("gui.done"),
                button -> {
                    this.field_22787.method_1507(this.lastScreen);
                })
                .bounds(5, this.field_22790 / 2 + 95, 80, 20)
                .tooltip(tooltip)
                .build()
        ));
        DONE_BUTTON.field_22763 = enabled;
    }

    private void general() {
        // The right-hand column starts 30 pixels right of centre; for a 427 by 240 screen that is
        // x = 243, with the first row at y = 60 and the online row 25 pixels lower at 85.
        int baseX = this.field_22789 / 2 + 30;
        int baseY = this.field_22790 / 4;
        // fovButton is built by method_57701 from the option that method_41808 returns, using
        // field_1690 from the client, and is then moved to the column's first row.
        class_339 fovButton = this.options
                .method_41808()
                .method_57701(this.field_22787.field_1690);
        fovButton.method_48229(baseX, baseY);
        this.method_37063(fovButton);
        class_8021 onlineButton = this.OnlineButton();
        // A single widget is moved and added directly; a layout first gets method_48222, is then
        // moved as a whole, and has each of its children added one by one. Any other class_8021
        // result is not added at all.
        if (onlineButton instanceof class_339 onlineWidget) {
            onlineWidget.method_48229(baseX, baseY + 25);
            this.method_37063(onlineWidget);
        } else if (onlineButton instanceof class_8133 layout) {
            layout.method_48222();
            layout.method_48229(baseX, baseY + 25);
            layout.method_48206(widget -> {
                this.method_37063(widget);
            });
        }
    }
}
