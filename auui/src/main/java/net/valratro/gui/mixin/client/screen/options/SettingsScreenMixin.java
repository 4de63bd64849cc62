/*
 * When renderAuuiOptions is on, both method_25426 and method_48640 of class_429 are cancelled and
 * the layout is rebuilt. clearCustomButtons removes the widgets of the previous build, then
 * createOptionsButton places two columns of buttons, most of which open another screen through
 * method_1507; createOnlineButton fills the top slot of the second column. Every widget passes
 * through addCustomButton, which registers it and records it in customButtons, so the next rebuild
 * removes exactly that set. The SodiumOptionsGUI and ModsScreen classes are reached by reflection
 * only when UnChangedConfigs reports them present, so no compile-time reference to them is needed.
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

@Environment(EnvType.CLIENT)
@Mixin(value = class_429.class , priority = 1001)
public abstract class SettingsScreenMixin extends class_437 {

    /**
     * These are kept in fields so lockCall can disable both once a lock is confirmed.
     * clearCustomButtons sets them back to null, and they stay null whenever createOnlineButton
     * builds the online button instead.
     */
    private DifficultButton<class_1267> difficultyButton;
    private LockButton lockButton;
    /**
     * Only widgets in this list are removed by clearCustomButtons; anything registered by other
     * code stays on the screen.
     */
    private final List<class_339> customButtons = new ArrayList<>();
    @Shadow private final class_437 field_2501;

    protected SettingsScreenMixin(class_2561 title, class_437 lastscreen) {
        super(title);
        this.field_2501 = lastscreen;
    }

    @Inject(method = "method_25426", at = @At("HEAD"), cancellable = true)
    private void onInit(CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiOptions) {
            ci.cancel();
            // Clearing before building matters when the screen already holds a layout: without it,
            // the earlier widgets would stay registered next to the new set.
            clearCustomButtons();
            this.createOptionsButton();
        }
    }

    /**
     * This has the same body as onInit, so a refresh through method_48640 also yields the custom
     * layout.
     */
    @Inject(method = "method_48640", at = @At("HEAD"), cancellable = true)
    private void refresh(CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiOptions) {
            ci.cancel();
            clearCustomButtons();
            this.createOptionsButton();
        }
    }

    @Unique
    private void clearCustomButtons() {
        for (class_339 button : customButtons) {
            method_37066(button);
        }
        customButtons.clear();
        difficultyButton = null;
        lockButton = null;
    }

    @Unique
    private void addCustomButton(class_339 button) {
        method_37063(button);
        customButtons.add(button);
    }

    @Unique
    private void createOptionsButton() {
        int screenWidth = this.field_22789;
        int screenHeight = this.field_22790;
        // Both columns are 160 wide with a 12-pixel gap centred on the screen. With field_22789 =
        // 480, column 1 spans 74 to 234 and column 2 spans 246 to 406; with field_22790 = 270,
        // startY is 70.
        int column1X = screenWidth / 2 - 166;
        int column2X = screenWidth / 2 + 6;
        int startY = screenHeight / 2 - 65;
        int buttonSpacing = 25;

        class_315 options = this.field_22787.field_1690;

        // Column 1
        int currentY = startY;

        // FOV - OptionInstance
        OptionSliderButton FOV_BUTTON = OptionSliderButton.create(options.method_41808(), 30, 110, column1X, currentY, 160, 20);
        FOV_BUTTON.method_25355(class_2561.method_43471("options.fov"));

        this.addCustomButton(FOV_BUTTON);
        currentY += buttonSpacing;

        // VIDEO_BUTTON
        GraphicButton VIDEO_BUTTON = GraphicButton.builder(class_2561.method_43471("auui.setting.graphics"), b -> {
            // The screen is chosen on every click. The static createScreen(class_437) is looked up
            // and invoked with a null receiver and this screen as parent. Any exception from
            // loading the class, finding the method or invoking it falls back to the same
            // class_446 used when the flag is off.
            class_437 videoScreen;
            if (UnChangedConfigs.isSodiumModPresent) {
                try {
                    Class<?> sodiumGui = Class.forName("net.caffeinemc.mods.sodium.client.gui.SodiumOptionsGUI");
                    Method m = sodiumGui.getMethod("createScreen", class_437.class);
                    videoScreen = (class_437) m.invoke(null, this);
                } catch (Exception e) {
                    // Fallback in case of failure to access Sodium's GUI
                    videoScreen = new class_446(this, this.field_22787, options);
                }
            } else {
                videoScreen = new class_446(this, this.field_22787, options);
            }
            this.field_22787.method_1507(videoScreen);
        }).pos(column1X, currentY).size(75, 45).build();

        // The video button is 45 high, exactly two rows (25 + 20), so it sits beside both the
        // sounds button and the controls button.
        this.addCustomButton(VIDEO_BUTTON);

        // SOUNDS_BUTTON
        SoundsButton SOUNDS_BUTTON = SoundsButton.builder(class_2561.method_43471("auui.setting.audio"), b -> this.field_22787.method_1507(new class_443(this, options))).pos(screenWidth / 2 - 83, currentY).size(77, 20).build();

        // Sounds and controls share x = column1X + 83, which is 8 pixels right of the 75-wide
        // video button. At width 77 they end at field_22789 / 2 - 6, the right edge of column 1.
        this.addCustomButton(SOUNDS_BUTTON);

        // CONTROLS_BUTTON
        ControlsButton CONTROLS_BUTTON = ControlsButton.builder(class_2561.method_43471("options.controls"), b -> this.field_22787.method_1507(new class_458(this, options))).pos(screenWidth / 2 - 83, currentY + buttonSpacing).size(77, 20).build();

        this.addCustomButton(CONTROLS_BUTTON);

        // This skips both rows the video button covers, so the resource-pack button lands at
        // startY + 75.
        currentY += 50;

        // RESOURCEPACK_BUTTON
        PacksButton RESOURCEPACK_BUTTON = PacksButton.builder(class_2561.method_43471("options.resourcepack"), b -> this.field_22787.method_1507(new class_5375(this.field_22787.method_1520(), this::applyPacks, this.field_22787.method_1479(), class_2561.method_43471("resourcePack.title")))).pos(column1X, currentY).size(160, 20).build();

        this.addCustomButton(RESOURCEPACK_BUTTON);
        currentY += buttonSpacing;

        // LANGUAGE_BUTTON
        LangButton LANGUAGE_BUTTON = LangButton.builder(class_2561.method_43471("options.language"), b -> this.field_22787.method_1507(new class_426(this, options, this.field_22787.method_1526()))).pos(column1X, currentY).size(160, 20).build();

        this.addCustomButton(LANGUAGE_BUTTON);

        // finalsY is startY + 125, one row below the language button; it is saved here because
        // currentY is reused for column 2.
        int finalsY = currentY + buttonSpacing;

        // Column 2
        currentY = startY;

        // Multipurpose button - Online, Difficulty, Lock Difficulty
        this.createOnlineButton();
        // createOnlineButton computes column2X and startY itself with the same formulas, so any
        // change to these layout numbers must be mirrored there.
        currentY += buttonSpacing;

        // SKIN_BUTTON
        SkinsButton SKIN_BUTTON = SkinsButton.builder(class_2561.method_43471("options.skinCustomisation"), b -> this.field_22787.method_1507(new class_440(this, options))).pos(column2X, currentY).size(160, 20).build();

        this.addCustomButton(SKIN_BUTTON);
        currentY += buttonSpacing;

        // CHAT_BUTTON
        ChatButton CHAT_BUTTON = ChatButton.builder(class_2561.method_43471("options.chat"), b -> this.field_22787.method_1507(new class_404(this, options))).pos(column2X, currentY).size(160, 20).build();

        this.addCustomButton(CHAT_BUTTON);
        currentY += buttonSpacing;

        // ACCESSIBILITY_BUTTON
        int buttonLength;
        String ACCESSIBILITY_BUTTON_TEXT;
        // With the mods button present, the accessibility button shrinks to 95 so that both fit
        // the 160-wide column. Mods sits at column2X + 100 with width 60 and ends at column2X +
        // 160, leaving a 5-pixel gap.
        if (UnChangedConfigs.isModMenuPresent) {
            buttonLength = 95;
            ACCESSIBILITY_BUTTON_TEXT = "auui.settings.accessibility";
        } else {
            buttonLength = 160;
            ACCESSIBILITY_BUTTON_TEXT = "options.accessibility";
        }

        AccessButton ACCESSIBILITY_BUTTON = AccessButton.builder(class_2561.method_43471(ACCESSIBILITY_BUTTON_TEXT), b -> this.field_22787.method_1507(new class_4189(this, options))).pos(column2X, currentY).size(buttonLength, 20).build();

        this.addCustomButton(ACCESSIBILITY_BUTTON);

        if (UnChangedConfigs.isModMenuPresent) {
            try {
                Class<?> modsScreenClass = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
                // The ModsScreen instance is created once here with this screen as parent, and
                // every click on the mods button reuses that same object.
                Object modsScreen = modsScreenClass.getConstructor(class_437.class).newInstance(this);

                // MODS_BUTTON
                ModsButton MODS_BUTTON = ModsButton.builder(class_2561.method_43471("auui.settings.mods"), b -> this.field_22787.method_1507((class_437) modsScreen)).pos(column2X + 100, currentY).size(60, 20).build();
                this.addCustomButton(MODS_BUTTON);
            } catch (Exception e) {
                // On failure only the mods button is left out; the accessibility button keeps its
                // 95 width, so the space beside it stays empty.
                System.err.println("Failed to create Mod Menu button: " + e.getMessage());
            }
        }

        currentY += buttonSpacing;

        // CREDITS_BUTTON
        CopyrightButton CREDITS_BUTTON = CopyrightButton.builder(class_2561.method_43471("options.credits_and_attribution"), b -> this.field_22787.method_1507(new class_8219(this))).pos(column2X, currentY).size(160, 20).build();

        this.addCustomButton(CREDITS_BUTTON);

        // DONE_BUTTON
        DoneButton DONE_BUTTON = DoneButton.builder(class_5244.field_24334, b -> this.field_22787.method_1507(this.field_2501)).pos(column1X, finalsY).size(332, 20).build();

        // The done button spans both columns: 332 = 160 + 12 + 160, starting at column1X. It
        // switches back to field_2501.
        this.addCustomButton(DONE_BUTTON);
    }

    /**
     * This is handed to class_5375 as its callback. It passes the repository to method_49598 on
     * the options object, then switches back to this screen.
     */
    @Unique
    private void applyPacks(class_3283 packRepository) {
        this.field_22787.field_1690.method_49598(packRepository);
        this.field_22787.method_1507(this);
    }

    @Unique
    private void createOnlineButton() {
        int screenWidth = this.field_22789;
        int screenHeight = this.field_22790;
        int column2X = screenWidth / 2 + 6;
        int startY = screenHeight / 2 - 65;

        // There are three outcomes. With field_1687 set and method_1496 true, a difficulty button
        // is built, plus a lock button when method_152 is false. Otherwise an online button opens
        // class_6777.
        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            this.difficultyButton = createDifficultyButton(column2X, startY, "options.difficulty", this.field_22787);

            if (!this.field_22787.field_1687.method_28104().method_152()) {
                // The lock button sits 5 pixels right of the difficulty button, whose width is
                // read back with method_25368. At the 135 it is created with, that puts the lock
                // button at column2X + 140.
                this.lockButton = new LockButton(
                        column2X + this.difficultyButton.method_25368() + 5,
                        startY,
                        (button) -> this.field_22787.method_1507(new class_410(
                                this::lockCall,
                                class_2561.method_43471("difficulty.lock.title"),
                                class_2561.method_43469("difficulty.lock.question", this.field_22787.field_1687.method_28104().method_207().method_5463())
                        ))
                );
                // Both buttons start active only while unlocked, with the state read from
                // method_197; once locked, neither can be pressed.
                this.lockButton.setLocked(this.field_22787.field_1687.method_28104().method_197());
                this.lockButton.field_22763 = !this.lockButton.isLocked();
                this.difficultyButton.field_22763 = !this.lockButton.isLocked();
                this.addCustomButton(difficultyButton);
                this.addCustomButton(lockButton);
            } else {
                // When method_152 is true, the difficulty button is shown but inactive and no lock
                // button is built, so lockButton stays null.
                this.difficultyButton.field_22763 = false;
                this.addCustomButton(difficultyButton);
            }
        } else {
            OnlineButton onlineButton = OnlineButton.builder(
                            class_2561.method_43471("options.online"),
                            button -> this.field_22787.method_1507(new class_6777(this, this.field_22787.field_1690)))
                    .bounds(column2X, startY, 160, 20).build();
            this.addCustomButton(onlineButton);
        }
    }

    /**
     * The button cycles through every class_1267 value, labelled by method_5463 and starting from
     * the current method_8407. Each change is sent as a class_4210 through method_1562. It reads
     * minecraft.field_1687, so callers must ensure that is non-null, as createOnlineButton does.
     */
    private static DifficultButton<class_1267> createDifficultyButton(int x, int y, String translationKey, class_310 minecraft) {
        return DifficultButton.builder(class_1267::method_5463)
                .withValues(class_1267.values())
                .withInitialValue(minecraft.field_1687.method_8407())
                .create(x, y, 135, 20, class_2561.method_43471(translationKey), (cycleButton, difficulty) -> {
                    minecraft.method_1562().method_52787(new class_4210(difficulty));
                });
    }

    /**
     * This always switches back to this screen first, whatever the answer. Only a true answer,
     * with field_1687, lockButton and difficultyButton all present, sends class_4211(true) and
     * marks both buttons locked and inactive.
     */
    private void lockCall(boolean locked) {
        this.field_22787.method_1507(this);
        if (locked && this.field_22787.field_1687 != null && this.lockButton != null && this.difficultyButton != null) {
            this.field_22787.method_1562().method_52787(new class_4211(true));
            this.lockButton.setLocked(true);
            this.lockButton.field_22763 = false;
            this.difficultyButton.field_22763 = false;
        }
    }
}
