/*
 * A client screen that shows a title strip, a centred row of three 100-pixel square buttons, and a
 * back button. The three buttons are labelled by singleplayer, multiplayer and realms translation
 * keys, and each opens a new screen built with this one as its parent. method_25426 adds the
 * inactive StringDraw title and then calls initButtons. initButtons lays out the row, enables
 * multiplayer only when getMultiplayerDisabledReason returns null, and registers each widget
 * through VanillaWidgetAdapter. method_25420 paints a full-screen fill and 35-pixel bands at the
 * top and bottom edges.
 */
package net.valratro.gui.elements.screen;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.elements.VanillaWidgetAdapter;
import net.valratro.gui.elements.button.DefaultButton;
import net.valratro.gui.elements.button.title.MultiplayerButton;
import net.valratro.gui.elements.button.title.RealmsButton;
import net.valratro.gui.elements.button.title.SingleplayerButton;
import net.valratro.gui.elements.button.title.StringDraw;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
public class UnifiedGameSelectionScreen extends class_437 {
    /**
     * The screen the back button returns to; the three option screens get this screen as their
     * parent instead.
     */
    private final class_437 lastScreen;

    public UnifiedGameSelectionScreen(class_437 screen) {
        super(class_2561.method_43471("auui.select"));
        this.lastScreen = screen;
    }

    @Unique
    private boolean isRussian() {
        // True only when the value from method_1526().method_4669() equals "ru_ru" exactly; equals
        // is called on that value, so it must not be null.
        return class_310.method_1551().method_1526().method_4669().equals("ru_ru");
    }

    /**
     * Runs once as a field initializer during construction, after the super constructor.
     * initButtons therefore uses the locale from that moment even when init runs again.
     */
    boolean isRussian = isRussian();
    /**
     * The singleplayer label key, assigned in initButtons before the singleplayer button reads it.
     */
    String SINGLE_PLAYER;

    @Override
    public void method_25426() {
        super.method_25426();

        // The 200 by 20 title strip is centred horizontally, 6 pixels from the top, inside the
        // 35-pixel band painted by method_25420.
        final int upButtonWidth = 200;
        final int upButtonHeight = 20;
        final int upButtonX = (this.field_22789 - upButtonWidth) / 2;
        final int upButtonY = 6;

        var title = StringDraw.builder(
                class_2561.method_43471("auui.select"),
                () -> {}
        ).bounds(upButtonX, upButtonY, upButtonWidth, upButtonHeight).build();

        // Marked inactive and given an empty onPress, so clicking it has no effect.
        title.active = false;

        this.method_37063(new VanillaWidgetAdapter(title));

        // The title is added before the option buttons, so it is registered first.
        initButtons();
    }
    private void initButtons() {
        // Russian locale uses its own singleplayer translation key
        if (isRussian)
        {
            SINGLE_PLAYER = "auui.ru.singleplayer";
        }
        else
        {
            SINGLE_PLAYER = "menu.singleplayer";
        }
        final int buttonSize = 100;
        final int spacing = 10;
        // The row is 3 * 100 + 2 * 10 = 320 wide. On a 400-wide screen, startX is 40, multiplayer
        // starts at 150 and realms at 260.
        final int totalWidth = 3 * buttonSize + 2 * spacing;
        // The top edge of the row, set so the 100-pixel buttons straddle the vertical centre: a
        // 480-tall screen gives y = 190.
        final int verticalCenter = this.field_22790 / 2 - buttonSize / 2;
        final int startX = (this.field_22789 - totalWidth) / 2;

        class_2561 multiplayerDisabledReason = this.getMultiplayerDisabledReason();
        // Any non-null reason disables the multiplayer button.
        boolean multiplayerEnabled = multiplayerDisabledReason == null;

        SingleplayerButton singleplayerButton = SingleplayerButton.builder(
                class_2561.method_43471(SINGLE_PLAYER),
                () -> this.field_22787.method_1507(new class_526(this))
        ).bounds(startX, verticalCenter, buttonSize, buttonSize).build();
        singleplayerButton.active = true;

        int multiplayerX = startX + buttonSize + spacing;

        MultiplayerButton multiplayerButton = MultiplayerButton.builder(
                class_2561.method_43471("menu.multiplayer"),
                () -> this.field_22787.method_1507(new class_500(this))
        ).bounds(multiplayerX, verticalCenter, buttonSize, buttonSize).build();
        multiplayerButton.active = multiplayerEnabled;

        int realmsX = multiplayerX + buttonSize + spacing;

        RealmsButton realmsButton = RealmsButton.builder(
                class_2561.method_43471("auui.play.realms"),
                () -> this.field_22787.method_1507(new class_4325(this))
        ).bounds(realmsX, verticalCenter, buttonSize, buttonSize).build();
        realmsButton.active = true;

        final int backButtonWidth = 80;
        final int backButtonHeight = 20;
        final int backButtonX = (this.field_22789 - backButtonWidth) / 2;

        // Sits 5 pixels above the bottom edge, inside the bottom band.
        DefaultButton backButton = DefaultButton.builder(
                class_2561.method_43471("auui.play.back"),
                () -> this.field_22787.method_1507(this.lastScreen)
        ).bounds(backButtonX, this.field_22790 - 5 - backButtonHeight, backButtonWidth, backButtonHeight).build();
        backButton.active = true;

        // Each custom button is wrapped in VanillaWidgetAdapter before it is added, in the order
        // singleplayer, multiplayer, realms, back.
        this.method_37063(new VanillaWidgetAdapter(singleplayerButton));

        this.method_37063(new VanillaWidgetAdapter(multiplayerButton));
        this.method_37063(new VanillaWidgetAdapter(realmsButton));
        this.method_37063(new VanillaWidgetAdapter(backButton));
    }

    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // When the client's field_1687 is null, method_57728 is drawn first, under the fills that
        // follow.
        if (this.field_22787.field_1687 == null) {
            this.method_57728(guiGraphics, delta);
        }

        // A full-screen fill over anything drawn so far, followed by the top and bottom bands.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, -15066598);

        final int areaHeight = 35;
        // With areaHeight 35, the top band covers rows 0 to 32, then one-pixel lines at rows 33
        // and 34. The bottom band mirrors it: lines at height - 35 and height - 34, then a fill
        // down to the bottom edge.
        final int topEndY = areaHeight;

        guiGraphics.method_25294(0, 0, this.field_22789, topEndY - 2, -2143141310);
        guiGraphics.method_25294(0, topEndY - 2, this.field_22789, topEndY - 1, -2138535800);
        guiGraphics.method_25294(0, topEndY - 1, this.field_22789, topEndY, -2147483648);

        final int bottomStartY = this.field_22790 - areaHeight;

        guiGraphics.method_25294(0, bottomStartY, this.field_22789, bottomStartY + 1, -2147483648);
        guiGraphics.method_25294(0, bottomStartY + 1, this.field_22789, bottomStartY + 2, -2138535800);
        guiGraphics.method_25294(0, bottomStartY + 2, this.field_22789, bottomStartY + areaHeight, -2143141310);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        super.method_25394(guiGraphics, mouseX, mouseY, delta);
    }

    /**
     * Returns null when multiplayer is allowed. The checks run in order: method_29043 true allows
     * it; otherwise method_53518 gives the name-ban key; otherwise ban details with an expiry give
     * the temporary key and without one the permanent key. When there are no details, the generic
     * disabled key is returned.
     */
    private @Nullable class_2561 getMultiplayerDisabledReason() {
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

    public boolean method_73339() {
        return true;
    }
}
