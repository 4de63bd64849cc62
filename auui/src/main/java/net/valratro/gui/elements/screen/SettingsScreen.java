/*
 * Builds a two-column settings screen whose buttons open other screens, change a setting or go
 * back to the screen it was opened from. method_25426 calls refresh, which removes every button
 * recorded in customButtons and rebuilds the layout, so repeated initialization does not stack
 * copies. createOptionsButton lays out both columns from the screen centre and hands the top right
 * slot to createOnlineButton. That method shows a difficulty button, possibly with a lock button,
 * when field_1687 is set and method_1496 holds, and an online button otherwise. The lock
 * confirmation comes back through lockCall, and the resource pack screen comes back through
 * applyPacks.
 */
package net.valratro.gui.elements.screen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.class_437;
import net.minecraft.class_440;
import net.minecraft.class_443;
import net.minecraft.class_446;
import net.minecraft.class_458;
import net.minecraft.class_5244;
import net.minecraft.class_5375;
import net.minecraft.class_6777;
import net.minecraft.class_8219;

import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
public class SettingsScreen extends class_437 {

    private static final class_2561 TITLE = class_2561.method_43471("options.title");

    /**
     * Typed references kept besides their entries in customButtons, so lockCall can change them
     * later; both stay null until createOnlineButton sets them, and clearCustomButtons sets them
     * back to null.
     */
    private DifficultButton<class_1267> difficultyButton;
    private LockButton lockButton;
    /**
     * Holds every button added through addCustomButton, so that clearCustomButtons can remove
     * exactly those buttons.
     */
    private final List<class_339> customButtons = new ArrayList<>();
    /**
     * The screen that the Done button returns to.
     */
    private final class_437 lastscreen;
    private final class_315 options;

    public SettingsScreen(class_437 screen, class_315 options) {
        super(TITLE);
        this.lastscreen = screen;
        this.options = options;
    }

    @Override
    protected void method_25426() {
        this.refresh();
    }

    private void refresh() {
        this.clearCustomButtons();
        this.createOptionsButton();
    }

    @Unique
    private void clearCustomButtons() {
        for (class_339 button : customButtons) {
            this.method_37066(button);
        }
        customButtons.clear();
        this.difficultyButton = null;
        this.lockButton = null;
    }

    @Unique
    private void addCustomButton(class_339 button) {
        this.method_37063(button);
        customButtons.add(button);
    }

    @Unique
    private void createOptionsButton() {
        int screenWidth = this.field_22789;
        int screenHeight = this.field_22790;
        int leftX = screenWidth / 2 - 166;
        int rightX = screenWidth / 2 + 6;
        int startY = screenHeight / 2 - 65;
        int buttonSpacing = 25;


        // Taken from field_22787 instead of the options field; this local is what the sub-screens
        // below receive.
        class_315 options = this.field_22787.field_1690;

        // 第一行：FOV按钮
        int currentY = startY;

        // Slider built on options.method_41808(); its label is set after creation with
        // method_25355.
        OptionSliderButton FOV_BUTTON = OptionSliderButton.create(
                        options.method_41808(),
                        30, 110,
                        leftX, currentY,
                        160, 20);
        FOV_BUTTON.method_25355(class_2561.method_43471("options.fov"));

        addCustomButton(FOV_BUTTON);
        currentY += buttonSpacing;

        // 第二行：视觉和声音
        GraphicButton VIDEO_BUTTON = GraphicButton.builder(
                        class_2561.method_43471("auui.setting.graphics"), b -> {
                            // Any exception from the reflective lookup or call, including a
                            // missing class, falls back to class_446, the same screen used when
                            // UnChangedConfigs.isSodiumModPresent is false. createScreen is called
                            // as a static method, with this screen as its argument.
                            class_437 videoScreen;
                            if (UnChangedConfigs.isSodiumModPresent) {//Class.forName和getMethod以及invoke都是Java反射API,其中Class是用来获得类名,而getMethod是用来获得方法名,invoke是用来执行方法.
                                try {
                                    Class<?> sodiumGui = Class.forName("net.caffeinemc.mods.sodium.client.gui.SodiumOptionsGUI");
                                    Method m = sodiumGui.getMethod("createScreen", class_437.class);
                                    videoScreen = (class_437) m.invoke(null, this);
                                } catch (Exception e) {
                                    videoScreen = new class_446(this, this.field_22787, options);
                                }
                            } else {
                                videoScreen = new class_446(this, this.field_22787, options);
                            }
                            this.field_22787.method_1507(videoScreen);
                        })
                .pos(leftX, currentY)
                .size(75, 45)
                .build();
        // At 45 pixels high this button covers both the sounds row and the controls row beside it,
        // which is 20 plus the 25 spacing.
        addCustomButton(VIDEO_BUTTON);

        SoundsButton SOUNDS_BUTTON = SoundsButton.builder(
                        class_2561.method_43471("auui.setting.audio"),
                        b -> this.field_22787.method_1507(new class_443(this, options)))
                .pos(screenWidth / 2 - 83, currentY)
                .size(77, 20)
                .build();
        addCustomButton(SOUNDS_BUTTON);

        ControlsButton CONTROLS_BUTTON = ControlsButton.builder(
                        class_2561.method_43471("options.controls"),
                        b -> this.field_22787.method_1507(new class_458(this, options)))
                .pos(screenWidth / 2 - 83, currentY + buttonSpacing)
                .size(77, 20)
                .build();

        addCustomButton(CONTROLS_BUTTON);

        // Skips the two rows just used: 25 for sounds plus 25 for controls.
        currentY += 50;

        // 第三行：语言和材质包（垂直排列功能按钮）
        PacksButton RESOURCEPACK_BUTTON = PacksButton.builder(
                        class_2561.method_43471("options.resourcepack"),
                        b -> this.field_22787.method_1507(new class_5375(
                                this.field_22787.method_1520(),
                                this::applyPacks,
                                field_22787.method_1479(),
                                class_2561.method_43471("resourcePack.title"))))
                .pos(leftX, currentY)
                .size(160, 20)
                .build();

        // The pack screen built above reports back through applyPacks, which also brings the user
        // back to this screen.
        addCustomButton(RESOURCEPACK_BUTTON);

        currentY += buttonSpacing;

        LangButton LANGUAGE_BUTTON = LangButton.builder(
                        class_2561.method_43471("options.language"),
                        b -> this.field_22787.method_1507(new class_426(this, options, this.field_22787.method_1526())))
                .pos(leftX, currentY)
                .size(160, 20)
                .build();

        addCustomButton(LANGUAGE_BUTTON);

        // Records the row below language for Done before currentY is reset for the right column;
        // with the example screen it is 180, the same row that follows credits at 155.
        int finalsY = currentY + buttonSpacing;

        // 右列：在线和皮肤
        currentY = startY;
        // createOnlineButton works out its own rightX and startY, so any change to the layout
        // arithmetic must be made in both methods.
        createOnlineButton();

        currentY += buttonSpacing;

        SkinsButton SKIN_BUTTON = SkinsButton.builder(
                        class_2561.method_43471("options.skinCustomisation"),
                        b -> this.field_22787.method_1507(new class_440(this, options)))
                .pos(rightX, currentY)
                .size(160, 20)
                .build();

        addCustomButton(SKIN_BUTTON);

        currentY += buttonSpacing;

        // 聊天设置和无障碍
        ChatButton CHAT_BUTTON = ChatButton.builder(
                        class_2561.method_43471("options.chat"),
                        b -> this.field_22787.method_1507(new class_404(this, options)))
                .pos(rightX, currentY)
                .size(160, 20)
                .build();

        addCustomButton(CHAT_BUTTON);

        currentY += buttonSpacing;

        // 无障碍按钮 - 有mod菜单时缩短
        int accessibilityButtonWidth;
        String accessibilityTextKey;

        // When UnChangedConfigs.isModMenuPresent is set, the accessibility button shrinks to 95
        // and uses a shorter key, leaving room for the 60 wide mods button at rightX plus 100.
        // With the example screen that gives 206 to 301, a 5 pixel gap, then 306 to 366.
        if (UnChangedConfigs.isModMenuPresent) {
            accessibilityButtonWidth = 95; // 缩短宽度
            accessibilityTextKey = "auui.settings.accessibility";
        } else {
            accessibilityButtonWidth = 160; // 正常宽度
            accessibilityTextKey = "options.accessibility";
        }

        AccessButton ACCESSIBILITY_BUTTON = AccessButton.builder(
                        class_2561.method_43471(accessibilityTextKey),
                        b -> this.field_22787.method_1507(new class_4189(this, options)))
                .pos(rightX, currentY)
                .size(accessibilityButtonWidth, 20)
                .build();

        addCustomButton(ACCESSIBILITY_BUTTON);

        // Mod菜单按钮（仅在Mod菜单存在时显示，放在无障碍按钮右边）
        if (UnChangedConfigs.isModMenuPresent) {
            // The ModsScreen instance is created once here, with this screen as its parent, and
            // the same instance is shown on every click. If the class or its constructor cannot be
            // reached, the message is printed and this row keeps only the narrowed accessibility
            // button.
            try {
                Class<?> modsScreenClass = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
                Object modsScreen = modsScreenClass.getConstructor(class_437.class).newInstance(this);

                ModsButton MODS_BUTTON = ModsButton.builder(
                                class_2561.method_43471("auui.settings.mods"),
                                b -> this.field_22787.method_1507((class_437) modsScreen))
                        .pos(rightX + 100, currentY)
                        .size(60, 20)
                        .build();

                addCustomButton(MODS_BUTTON);
            } catch (Exception e) {
                System.err.println("Failed to create Mod Menu button: " + e.getMessage());
            }
        }

        currentY += buttonSpacing;


        // 制作人员名单（单独一行）
        CopyrightButton CREDITS_BUTTON = CopyrightButton.builder(
                        class_2561.method_43471("options.credits_and_attribution"),
                        b -> this.field_22787.method_1507(new class_8219(this)))
                .pos(rightX, currentY)
                .size(160, 20)
                .build();

        addCustomButton(CREDITS_BUTTON);


        // Spans leftX to leftX plus 332, the full width of both columns, at finalsY, and goes back
        // to lastscreen.
        DoneButton DONE_BUTTON = DoneButton.builder(
                        class_5244.field_24334,
                        b -> this.field_22787.method_1507(this.lastscreen))
                .pos(leftX, finalsY)
                .size(332, 20)
                .build();

        addCustomButton(DONE_BUTTON);
    }

    @Unique
    private void applyPacks(class_3283 packRepository) {
        this.field_22787.field_1690.method_49598(packRepository);
        this.field_22787.method_1507(this);
    }

    @Unique
    private void createOnlineButton() {
        int screenWidth = this.field_22789;
        int screenHeight = this.field_22790;
        int rightX = screenWidth / 2 + 6;
        int startY = screenHeight / 2 - 65;

        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            this.difficultyButton = createDifficultyButton(rightX, startY, "options.difficulty", this.field_22787);
            // When method_152 is true no lock button is made and the difficulty button has
            // field_22763 cleared; otherwise a lock button goes 5 pixels right of the 135 wide
            // difficulty button, at rightX plus 140.
            if (!this.field_22787.field_1687.method_28104().method_152()) {
                // A click opens a class_410 whose answer goes to lockCall; the question text is
                // filled with the current difficulty's method_5463 value.
                this.lockButton = new LockButton(rightX + this.difficultyButton.method_25368() + 5, startY, (button) -> {
                    this.field_22787.method_1507(new class_410(this::lockCall,
                            class_2561.method_43471("difficulty.lock.title"),
                            class_2561.method_43469("difficulty.lock.question",
                                    this.field_22787.field_1687.method_28104().method_207().method_5463())));
                });

                // Both buttons take field_22763 as the opposite of the lock state, so while locked
                // it is false on each, and while unlocked it is true on each.
                this.lockButton.setLocked(this.field_22787.field_1687.method_28104().method_197());
                this.lockButton.field_22763 = !this.lockButton.isLocked();
                this.difficultyButton.field_22763 = !this.lockButton.isLocked();

                addCustomButton(this.difficultyButton);
                addCustomButton(this.lockButton);
            } else {
                this.difficultyButton.field_22763 = false;
                addCustomButton(this.difficultyButton);
            }
        } else {
            // Used instead of the difficulty controls when the condition above fails; it opens
            // class_6777 with the client's options.
            OnlineButton onlineButton = OnlineButton.builder(
                            class_2561.method_43471("options.online"),
                            (button) -> this.field_22787.method_1507(new class_6777(this, this.field_22787.field_1690)))
                    .bounds(rightX, startY, 160, 20)
                    .build();

            addCustomButton(onlineButton);
        }
    }

    /**
     * Cycles through every value in class_1267.values(), starting from the world's current
     * method_8407 value and labelled by method_5463. Each change sends a class_4210 carrying the
     * new value through method_1562. The caller has to make sure field_1687 is non-null.
     */
    private static DifficultButton<class_1267> createDifficultyButton(int x, int y, String text, class_310 minecraft) {
        return DifficultButton.builder(class_1267::method_5463)
                .withValues(class_1267.values())
                .withInitialValue(minecraft.field_1687.method_8407())
                .create(x, y, 135, 20, class_2561.method_43471(text),
                        (cycleButton, difficulty) -> minecraft.method_1562().method_52787(new class_4210(difficulty)));
    }

    /**
     * Comes back to this screen first, whatever the answer. Only a true answer, with the world and
     * both buttons present, sends class_4211(true) and sets both buttons as a locked world at
     * build time would.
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
