/*
 * Replaces the layout of class_429 with a two-column set of the mod's buttons when
 * renderAuuiOptions is on. init and repositionElements are both cancelled at their start. Each of
 * them then removes every widget this mixin added earlier and rebuilds the whole set, so repeated
 * calls never stack copies. createOptionsButton lays out the first column and most of the second,
 * createOnlineButton fills the top slot of the second column, and lockCall acts on the answer of
 * the difficulty-lock confirmation. With the flag off, the target's own methods run unchanged.
 */
package net.valratro.gui.mixin.client.screen.options;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.config.UnChangedConfigs;
import net.valratro.gui.elements.buttons.options.AccessButton;
import net.valratro.gui.elements.buttons.options.ChatButton;
import net.valratro.gui.elements.buttons.options.ControlsButton;
import net.valratro.gui.elements.buttons.options.CopyrightButton;
import net.valratro.gui.elements.buttons.options.DifficultButton;
import net.valratro.gui.elements.buttons.options.DoneButton;
import net.valratro.gui.elements.buttons.options.GraphicButton;
import net.valratro.gui.elements.buttons.options.LangButton;
import net.valratro.gui.elements.buttons.options.LockButton;
import net.valratro.gui.elements.buttons.options.ModsButton;
import net.valratro.gui.elements.buttons.options.OnlineButton;
import net.valratro.gui.elements.buttons.options.OptionSliderButton;
import net.valratro.gui.elements.buttons.options.PacksButton;
import net.valratro.gui.elements.buttons.options.SkinsButton;
import net.valratro.gui.elements.buttons.options.SoundsButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3283;
import net.minecraft.class_339;
import net.minecraft.class_404;
import net.minecraft.class_410;
import net.minecraft.class_4189;
import net.minecraft.class_4210;
import net.minecraft.class_4211;
import net.minecraft.class_426;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_443;
import net.minecraft.class_446;
import net.minecraft.class_458;
import net.minecraft.class_5244;
import net.minecraft.class_5375;
import net.minecraft.class_6777;
import net.minecraft.class_8219;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 1001 is above the Mixin default of 1000 and decides ordering against other mixins on
 * the same class.
 */
@SuppressWarnings("all")
@Environment(EnvType.CLIENT)
@Mixin(value = class_429.class, priority = 1001)
public abstract class SettingsScreenMixin extends class_437 {

    /**
     * Kept apart from customButtons so lockCall can disable them after a lock is confirmed. Both
     * are reset to null on each rebuild.
     */
    private DifficultButton<class_1267> difficultyButton;
    private LockButton lockButton;
    /**
     * Holds every widget added through addCustomButton, so clearCustomButtons removes exactly
     * these from the screen.
     */
    private final List<class_339> customButtons = new ArrayList<>();
    // The constructor below is not merged into the target, so this is the target's own field.
    @Shadow(aliases = "field_2501") private final class_437 lastscreen;

    protected SettingsScreenMixin(class_2561 title, class_437 lastscreen) {
        super(title);
        this.lastscreen = lastscreen;
    }

    /**
     * Cancelling at HEAD skips the whole original init, so no stock widget is created while the
     * flag is on.
     */
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void onInit(CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiOptions) {
            ci.cancel();
            clearCustomButtons();
            createOptionsButton();
        }
    }

    /**
     * The same rebuild runs on reposition, because every custom position is derived from the
     * current screen width and height.
     */
    @Inject(method = "repositionElements", at = @At("HEAD"), cancellable = true)
    private void refresh(CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiOptions) {
            ci.cancel();
            clearCustomButtons();
            createOptionsButton();
        }
    }

    @Unique
    private void clearCustomButtons() {
        for (class_339 button : customButtons) {
            this.method_37066(button);
        }
        // Emptying the list after removal keeps it from growing across rebuilds.
        customButtons.clear();
        difficultyButton = null;
        lockButton = null;
    }

    @Unique
    private void addCustomButton(class_339 button) {
        // Every custom widget must be added here; one added with method_37063 directly would not
        // be removed on the next rebuild.
        this.method_37063(button);
        customButtons.add(button);
    }

    @Unique
    private void createOptionsButton() {
        final int screenWidth = this.field_22789;
        final int screenHeight = this.field_22790;

        // Worked example for a 400x240 screen: column1X is 34, column2X is 206 and startY is 55.
        // Each column is 160 wide, with a 12-pixel gap centered on x 200.
        final int column1X = screenWidth / 2 - 166;
        final int column2X = screenWidth / 2 + 6;
        final int startY = screenHeight / 2 - 65;
        final int buttonSpacing = 25;
        final class_315 options = this.field_22787.field_1690;
        int currentY = startY;

        // FOV按钮 第一列
        OptionSliderButton FOV_BUTTON = OptionSliderButton.create(options.method_41808(), 30, 110, column1X, currentY, 160, 20);
        // Replaces the value text that the slider's constructor set, so the slider first shows
        // only the title.
        FOV_BUTTON.method_25355(class_2561.method_43471("options.fov"));
        addCustomButton(FOV_BUTTON);

        currentY += buttonSpacing;

        // 图形、声音、控制按钮 第一列
        GraphicButton VIDEO_BUTTON = GraphicButton.builder(class_2561.method_43471("auui.setting.graphics"), b -> {
            class_437 videoScreen;

            // 有 Sodium 时优先打开其设置界面，失败则回退到原版
            if (UnChangedConfigs.isSodiumModPresent) {
                try {
                    Class<?> sodiumGui = Class.forName("net.caffeinemc.mods.sodium.client.gui.SodiumOptionsGUI");
                    Method createScreen = sodiumGui.getMethod("createScreen", class_437.class);
                    videoScreen = (class_437) createScreen.invoke(null, this);
                } catch (Exception e) {
                    videoScreen = new class_446(this, this.field_22787, options);
                }
            }
            else {
                videoScreen = new class_446(this, this.field_22787, options);
            }
            this.field_22787.method_1507(videoScreen);
        }).pos(column1X, currentY).size(75, 45).build();
        addCustomButton(VIDEO_BUTTON);

        SoundsButton SOUNDS_BUTTON = SoundsButton.builder(class_2561.method_43471("auui.setting.audio"),
                b -> this.field_22787.method_1507(new class_443(this, options)))
                .pos(screenWidth / 2 - 83 , currentY)
                .size(77, 20)
                .build();
        addCustomButton(SOUNDS_BUTTON);

        ControlsButton CONTROLS_BUTTON = ControlsButton.builder(class_2561.method_43471("options.controls"),
                b -> this.field_22787.method_1507(new class_458(this, options)))
                .pos(screenWidth / 2 - 83, currentY + 25)
                .size(77, 20)
                .build();
        addCustomButton(CONTROLS_BUTTON);

        // Advances by 50 because the graphics block takes two rows.
        currentY += 50;

        // 资源包按钮 第一列
        PacksButton RESOURCEPACK_BUTTON = PacksButton.builder(
                        class_2561.method_43471("options.resourcepack"),
                        b -> this.field_22787.method_1507(new class_5375(
                                this.field_22787.method_1520(),
                                this::applyPacks,
                                this.field_22787.method_1479(),
                                class_2561.method_43471("resourcePack.title")
                        ))
                )
                .pos(column1X, currentY)
                .size(160, 20)
                .build();
        addCustomButton(RESOURCEPACK_BUTTON);

        currentY += buttonSpacing;

        // 语言按钮 第一列
        LangButton LANGUAGE_BUTTON = LangButton.builder(
                        class_2561.method_43471("options.language"),
                        b -> this.field_22787.method_1507(new class_426(
                                this,
                                options,
                                this.field_22787.method_1526()))
                )
                .pos(column1X, currentY)
                .size(160, 20)
                .build();
        addCustomButton(LANGUAGE_BUTTON);

        // finalsY is taken before currentY is reset, so the Done row sits one spacing below the
        // language button, at y 180 on a 240-tall screen.
        final int finalsY = currentY + 25;
        // The second column restarts from the top row. Its first slot is filled by
        // createOnlineButton, which computes the same positions on its own.
        currentY = startY;

        // 在线按钮 第二列
        createOnlineButton();

        currentY += buttonSpacing;

        // 皮肤按钮 第二列
        SkinsButton SKIN_BUTTON = SkinsButton.builder(
                        class_2561.method_43471("options.skinCustomisation"),
                        b -> this.field_22787.method_1507(new class_440(this, options))
                )
                .pos(column2X, currentY)
                .size(160, 20)
                .build();
        addCustomButton(SKIN_BUTTON);

        currentY += buttonSpacing;

        // 聊天按钮 第二列
        ChatButton CHAT_BUTTON = ChatButton.builder(
                        class_2561.method_43471("options.chat"),
                        b -> this.field_22787.method_1507(new class_404(this, options))
                )
                .pos(column2X, currentY)
                .size(160, 20)
                .build();
        addCustomButton(CHAT_BUTTON);

        currentY += buttonSpacing;

        // 辅助功能按钮 第二列
        int buttonLength;
        String ACCESSIBILITY_BUTTON_TEXT;
        // With Mod Menu present the accessibility button narrows to 95 so that a 60-wide mods
        // button fits at column2X + 100. Together they fill the 160-wide column with a 5-pixel
        // gap.
        if (UnChangedConfigs.isModMenuPresent) {
            buttonLength = 95;
            ACCESSIBILITY_BUTTON_TEXT = "auui.settings.accessibility";
        } else {
            buttonLength = 160;
            ACCESSIBILITY_BUTTON_TEXT = "options.accessibility";
        }

        AccessButton ACCESSIBILITY_BUTTON = AccessButton.builder(
                        class_2561.method_43471(ACCESSIBILITY_BUTTON_TEXT),
                        b -> this.field_22787.method_1507(new class_4189(this, options))
                )
                .pos(column2X, currentY)
                .size(buttonLength, 20)
                .build();
        addCustomButton(ACCESSIBILITY_BUTTON);

        // Mod Menu button in the second column, next to accessibility
        if (UnChangedConfigs.isModMenuPresent) {
            // The Mod Menu screen is created once, when the layout is built, and that same
            // instance is opened on every click. If reflection fails, the message is printed and
            // the accessibility button stays at 95 with no mods button beside it.
            try {
                Class<?> modsScreenClass = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
                Object modsScreen = modsScreenClass.getConstructor(class_437.class).newInstance(this);
                ModsButton MODS_BUTTON = ModsButton.builder(
                                class_2561.method_43471("auui.settings.mods"),
                                b -> this.field_22787.method_1507((class_437) modsScreen)
                        )
                        .pos(column2X +100, currentY)
                        .size(60, 20)
                        .build();
                addCustomButton(MODS_BUTTON);
            } catch (Exception e) {
                System.err.println("Failed to create Mod Menu button: " + e.getMessage());
            }
        }

        currentY += buttonSpacing;

        // 版权按钮 第二列
        CopyrightButton CREDITS_BUTTON = CopyrightButton.builder(class_2561.method_43471("options.credits_and_attribution"),
                        b -> this.field_22787.method_1507(new class_8219(this)))
                .pos(column2X, currentY)
                .size(160, 20)
                .build();
        addCustomButton(CREDITS_BUTTON);


        // Done starts at column1X and spans both columns, since 332 = 160 + 12 + 160. It returns
        // to lastscreen.
        DoneButton DONE_BUTTON = DoneButton.builder(class_5244.field_24334, (buttonWidget) -> this.field_22787.method_1507(this.lastscreen))
                .pos(column1X, finalsY)
                .size(332, 20)
                .build();
        addCustomButton(DONE_BUTTON);
    }


    @Unique
    private void applyPacks(class_3283 packRepository) {
        // Passes the pack repository to the options object via method_49598, then shows this
        // screen again.
        this.field_22787.field_1690.method_49598(packRepository);
        this.field_22787.method_1507(this);
    }


    @Unique
    private void createOnlineButton(){
        // These repeat the formulas in createOptionsButton and must stay in step with them, or
        // this slot drifts out of the second column.
        final int screenWidth = this.field_22789;
        final int screenHeight = this.field_22790;
        final int column2X = screenWidth / 2 + 6;
        final int startY = screenHeight / 2 - 65;
        // Difficulty controls appear only when field_1687 is non-null and method_1496 is true.
        // Otherwise the slot holds the online button.
        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            difficultyButton = createDifficultyButton(
                    column2X,
                    startY,
                    "options.difficulty",
                    this.field_22787
            );

            // When method_152 is false, a lock button is placed at column2X + 140, 5 pixels past
            // the 135-wide difficulty button.
            if (!this.field_22787.field_1687.method_28104().method_152()) {
                this.lockButton = new LockButton(
                        column2X + difficultyButton.method_25368() + 5,
                        startY,
                        button -> this.field_22787.method_1507(new class_410(
                                this::lockCall,
                                class_2561.method_43471("difficulty.lock.title"),
                                class_2561.method_43469("difficulty.lock.question",
                                        this.field_22787.field_1687.method_28104().method_207().method_5463()))
                        )
                );

                this.lockButton.setLocked(this.field_22787.field_1687.method_28104().method_197());
                // Both controls stay usable only while the lock reads as unlocked, and an existing
                // lock leaves them disabled.
                this.lockButton.field_22763 = !this.lockButton.isLocked();
                difficultyButton.field_22763 = !this.lockButton.isLocked();

                addCustomButton(difficultyButton);
                addCustomButton(lockButton);
            } else {
                // Without a lock button, the difficulty button is shown but disabled.
                difficultyButton.field_22763 = false;
                addCustomButton(difficultyButton);
            }
        } else {
            OnlineButton onlineButton = OnlineButton.builder(class_2561.method_43471("options.online"), button -> {
                        this.field_22787.method_1507(new class_6777(this, this.field_22787.field_1690));
                    })
                    .bounds(
                            column2X,
                            startY,
                            160,
                            20
                    ).build();
            addCustomButton(onlineButton);
        }
    }

    /**
     * Cycles through every class_1267 value, each labelled by method_5463, starting from
     * field_1687's method_8407. Each change sends a class_4210 carrying the chosen value through
     * method_1562. field_1687 must be non-null, which the caller checks.
     */
    private static DifficultButton<class_1267> createDifficultyButton(int x, int y, String key, class_310 minecraft){
        return DifficultButton
                .builder(class_1267::method_5463)
                .withValues(class_1267.values())
                .withInitialValue(minecraft.field_1687.method_8407())
                .create(x, y, 135, 20, class_2561.method_43471(key), (cycleButton, difficulty) -> minecraft.method_1562().method_52787(new class_4210(difficulty)));
    }

    /**
     * The confirmation screen calls this with its answer, and this screen is shown again either
     * way. Only a true answer, with field_1687 and both buttons present, sends class_4211(true)
     * and then locks and disables both controls.
     */
    private void lockCall(boolean bl) {
        this.field_22787.method_1507(this);
        if (bl && this.field_22787.field_1687 != null && this.lockButton != null && difficultyButton != null) {
            this.field_22787.method_1562().method_52787(new class_4211(true));
            this.lockButton.setLocked(true);
            this.lockButton.field_22763 = false;
            this.difficultyButton.field_22763 = false;
        }
    }

}
