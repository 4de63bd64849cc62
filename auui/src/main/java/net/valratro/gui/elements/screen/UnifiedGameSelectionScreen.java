/*
 * Builds a selection screen with a heading, three equal tiles in a centred row and a back button,
 * each opening another screen or returning to the one passed to the constructor. method_25426
 * places the heading, then calls initButtons, which picks the first tile's label key from the
 * language check made at construction and enables the middle tile only when
 * getMultiplayerDisabledReason returns null. method_25420 paints a full-screen fill plus banded
 * strips 35 pixels deep at top and bottom.
 */
package net.valratro.gui.elements.screen;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.select.MultiplayerButton;
import net.valratro.gui.elements.buttons.select.RealmsButton;
import net.valratro.gui.elements.buttons.select.SingleplayerButton;
import net.valratro.gui.elements.buttons.select.UpString;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
public class UnifiedGameSelectionScreen extends class_437 {

    /**
     * Screen shown again when the back button is pressed.
     */
    private final class_437 lastScreen;

    @Unique
    private boolean isRussian(){
        return class_310.method_1551().method_1526().method_4669().equals("ru_ru");
    }
    /**
     * Computed once when the object is built; initButtons reads this field, not the method, so
     * later re-inits reuse the same result.
     */
    boolean isRussian = isRussian();
    /**
     * Label key for the first tile, set on every initButtons call before it is used.
     */
    String SINGLE_PLAYER;

    public UnifiedGameSelectionScreen(class_437 screen) {
        super(class_2561.method_43471("auui.select"));
        this.lastScreen = screen;
    }

    @Override
    public void method_25426() {
        super.method_25426();




        // heading

        int headingWidth = 200;
        int headingHeight = 20;

        // Centres the heading horizontally: on a 320-wide screen, (320 - 200) / 2 = 120.
        int headingX = (this.field_22789 - headingWidth) / 2;
        int headingY = 6;

        UpString upString = this.method_37063(UpString.builder(class_2561.method_43471("auui.select"), button -> {
        }).bounds(headingX, headingY, headingWidth, headingHeight).build());
        // Cleared for the heading, whose press handler is empty; the same flag is tied to
        // multiplayerAllowed further down.
        upString.field_22763 = false;


        // general buttons:

        initButtons();
    }

    private void initButtons(){

        if(isRussian) {
            SINGLE_PLAYER = "auui.ru.singleplayer";
        } else {
            SINGLE_PLAYER = "menu.singleplayer";
        }

        int tileWidth = 100;
        int tileHeight = 100;
        int tileSpacing = 10;


        // Three tiles and two gaps give 3*100 + 2*10 = 320 pixels; on a 400-by-240 screen the
        // tiles start at x 40, 150 and 260, and tileY is 120 - 50 = 70.
        int totalWidth = 3 * tileWidth + 2 * tileSpacing;
        int tileY = this.field_22790 / 2 - tileHeight / 2;
        int tileX = (this.field_22789 - totalWidth) / 2;

        // A null reason means multiplayer is allowed; the returned text itself is not displayed
        // here.
        class_2561 text = getMultiplayerDisabledReason();
        boolean multiplayerAllowed = text == null;

        SingleplayerButton singleplayerButton = this.method_37063(SingleplayerButton.builder(class_2561.method_43471(SINGLE_PLAYER),
                (button) -> this.field_22787.method_1507(new class_526(this))).
                bounds(tileX, tileY, tileWidth, tileHeight).build());
        singleplayerButton.field_22763 = true;
        tileX += tileWidth + tileSpacing;


        MultiplayerButton multiplayerButton = this.method_37063(MultiplayerButton.builder(class_2561.method_43471("menu.multiplayer"),
                (button) -> {
            // Picks one of two screens from a client option flag; both receive this screen as
            // their parent.
            class_437 screen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
            this.field_22787.method_1507(screen);
        }).
                bounds(tileX, tileY, tileWidth, tileHeight).build());
        // The only tile whose flag depends on state; the other two are set true.
        multiplayerButton.field_22763 = multiplayerAllowed;
        tileX += tileWidth + tileSpacing;


        RealmsButton realmsButton = this.method_37063(RealmsButton.builder(class_2561.method_43471("auui.play.realms"),
                (button) -> this.field_22787.method_1507(new class_4325(this))).
                bounds(tileX, tileY, tileWidth, tileHeight).build());

        realmsButton.field_22763 = true;


        // back
        int backWidth = 80;
        int backHeight = 20;

        int backX = (this.field_22789 - backWidth) / 2;
        // Keeps the back button 5 pixels above the bottom edge: height 240 gives 240 - 5 - 20 =
        // 215.
        int backY = this.field_22790 - 5 - backHeight;

        this.method_37063(GreatButton.builder(class_2561.method_43471("auui.play.back"),
                (button) -> this.field_22787.method_1507(this.lastScreen)).
                bounds(backX, backY, backWidth, backHeight).build());

    }


    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {

        final int TITLE_SEPARATOR_OFFSET = 35;

        // This extra background is drawn only when field_1687 is null, and always before the fills
        // below.
        if (this.field_22787.field_1687 == null) {
            this.method_57728(context, delta);
        }

        context.method_25294(0, 0, this.field_22789, this.field_22790, -15066598);

        // The top band covers rows 0 to 32, then one-row lines at 33 and 34; the bottom mirrors
        // it, so height 240 gives lines at 205 and 206 and a band from 207 to 240.
        int topY = TITLE_SEPARATOR_OFFSET;
        context.method_25294(0, 0, this.field_22789, topY - 2, -2143141310);
        context.method_25294(0, topY - 2, this.field_22789, topY - 1, -2138535800);
        context.method_25294(0, topY - 1, this.field_22789, topY, -2147483648);

        int bottomY = this.field_22790 - TITLE_SEPARATOR_OFFSET;
        context.method_25294(0, bottomY, this.field_22789, bottomY + 1, -2147483648);
        context.method_25294(0, bottomY + 1, this.field_22789, bottomY + 2, -2138535800);
        context.method_25294(0, bottomY + 2, this.field_22789, bottomY + TITLE_SEPARATOR_OFFSET, -2143141310);
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context,mouseX,mouseY,delta);
    }


    @Nullable
    private class_2561 getMultiplayerDisabledReason() {
        // Checks run in order: allowed first, then the banned-name case, then ban details, whose
        // expiry picks the temporary or permanent key; anything else gets the generic disabled
        // key.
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
     * Returns true whatever the screen's state.
     */
    public boolean canInterruptWithAnotherScreen() {
        return true;
    }

}
