/*
 * Builds a menu screen with four entries (singleplayer, multiplayer, realms and back), each shown
 * as a tall picture button with a short labelled button beneath it that runs the same action.
 * Initialisation asks getMultiplayerDisabledReason for a reason text, which decides whether the
 * multiplayer and realms buttons are active and which tooltip all buttons carry. method_25420
 * fills a translucent 400 by 200 panel with a one-pixel darker border, and method_25394 draws the
 * title text over it. Back reopens the screen passed to the constructor.
 */
package net.valratro.gui.screens;

import com.mojang.authlib.minecraft.BanDetails;

import net.valratro.gui.elements.buttons.basics.GreatButton;
import net.valratro.gui.elements.buttons.playscreen.BackButton;
import net.valratro.gui.elements.buttons.playscreen.MultiplayerButton;
import net.valratro.gui.elements.buttons.playscreen.RealmsButton;
import net.valratro.gui.elements.buttons.playscreen.SingleplayerButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PlayScreen extends class_437 {
    /**
     * Screen reopened by both back buttons.
     */
    private final class_437 lastScreen;

    public PlayScreen(class_437 lastScreen) {
        super(class_2561.method_43471("PLAY"));
        this.lastScreen = lastScreen;
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // Buttons are placed from field_22789 and field_22790 as they are when this runs.
        this.initButtons();
    }

    private void initButtons(){
        // offsetY centres a 250-pixel-tall block, then moves it 50 down: a height of 480 gives
        // 115+50=165, so the picture buttons span 165 to 285 and the labelled buttons sit at 295.
        int offsetY = (this.field_22790-250)/2 + 50;
        // half shifts every column 10 pixels left, so the columns start at centre −170, −85, 0 and
        // +85; each is 80 wide with 5-pixel gaps between them.
        int half = 10;

        // A null reason enables every button without a tooltip. Any other reason disables the
        // multiplayer and realms buttons and shows as the tooltip of all eight; singleplayer and
        // back stay active.
        class_2561 disabledReason = this.getMultiplayerDisabledReason();
        boolean enable = disabledReason == null;
        class_7919 tooltip = disabledReason != null?class_7919.method_47407(disabledReason): null;

        // Each entry has a small labelled button below a large picture button; both do the same thing.
        GreatButton singleplayerButton = this.method_37063(GreatButton.builder(class_2561.method_43471("menu.singleplayer"), button -> this.field_22787.method_1507(new class_526(this))).bounds(this.field_22789/2 - 160 - half, offsetY + 130, 80, 20).tooltip(tooltip).build());
        singleplayerButton.field_22763 = true;

        SingleplayerButton singleplayerButtonGreat = this.method_37063(SingleplayerButton.builder(class_2561.method_43471(""),button -> this.field_22787.method_1507(new class_526(this))).bounds(this.field_22789/2 - 160 - half, offsetY, 80, 120).tooltip(tooltip).build());
        singleplayerButtonGreat.field_22763 = true;


        GreatButton multiplayerButton = this.method_37063(GreatButton.builder(class_2561.method_43471("menu.multiplayer"), (button) -> {
            // An options flag, field_21840, picks between class_500 and class_4749; both get this
            // screen as their parent.
            class_437 screen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
            this.field_22787.method_1507(screen);
        }).bounds(this.field_22789/2 -75 - half, offsetY + 130, 80, 20).tooltip(tooltip).build());
        multiplayerButton.field_22763 = enable;

        MultiplayerButton multiplayerButtonGreat = this.method_37063(MultiplayerButton.builder(class_2561.method_43471(""), (button) -> {
            class_437 screen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
            this.field_22787.method_1507(screen);
        }).bounds(this.field_22789/2 - 75 - half, offsetY, 80, 120).tooltip(tooltip).build());
        multiplayerButtonGreat.field_22763 = enable;

        GreatButton realmsButton = this.method_37063(GreatButton.builder(class_2561.method_43471("Realms"),(button) -> this.field_22787.method_1507(new class_4325(this))).bounds(this.field_22789/2 + 10 - half, offsetY + 130, 80 ,20).tooltip(tooltip).build());
        realmsButton.field_22763 = enable;

        RealmsButton realmsButtonGreat = this.method_37063(RealmsButton.builder(class_2561.method_43471(""),(button) -> this.field_22787.method_1507(new class_4325(this))).bounds(this.field_22789/2 + 10 - half, offsetY, 80 ,120).tooltip(tooltip).build());
        realmsButtonGreat.field_22763 = enable;

        GreatButton backButton = this.method_37063(GreatButton.builder(class_2561.method_43471("auui.play.back"),(button) -> this.field_22787.method_1507(this.lastScreen)).bounds(this.field_22789/2 + 95 - half, offsetY + 130, 80 , 20).tooltip(tooltip).build());
        backButton.field_22763 = true;

        BackButton backButtonGreat = this.method_37063(BackButton.builder(class_2561.method_43471(""),(button) -> this.field_22787.method_1507(this.lastScreen)).bounds(this.field_22789/2 + 95 - half, offsetY, 80 , 120).tooltip(tooltip).build());
        backButtonGreat.field_22763 = true;
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // method_57728 runs only while field_1687 is null; the panel below is drawn in either
        // case.
        if (this.field_22787.field_1687 == null) {
            this.method_57728(guiGraphics, delta);
        }

        // Centres the 400 by 200 panel: width 854 and height 480 give x=227 and y=140, so it ends
        // at 627 and 340. The 0x80 high byte makes the fill half transparent.
        int x = (this.field_22789-400)/2;
        int y = (this.field_22790-200)/2;
        guiGraphics.method_25294(x, y, x+400, y+200, 0x80222222);
        // Four one-pixel strips outline the panel just outside its edges. The side strips run from
        // y−1 to y+201 so they also cover the corners.
        guiGraphics.method_25294(x, y-1, x+400, y, 0x80000000);
        guiGraphics.method_25294(x, y+200, x+400, y+201, 0x80000000);
        guiGraphics.method_25294(x-1,y-1,x, y+200+1, 0x80000000);
        guiGraphics.method_25294(x+400,y-1, x+400+1, y+200+1, 0x80000000);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        super.method_25394(guiGraphics,mouseX,mouseY,delta);

        // Centres a 180-tall area rather than the 200-tall panel: a height of 480 gives y=150 and
        // text at 160, which is 20 pixels below the panel top at 140.
        int y = (this.field_22790-180) /2;

        guiGraphics.method_25300(this.field_22793, "Play Screen", this.field_22789/2, y+10, 0xFFFFFF);

    }

    @Nullable
    private class_2561 getMultiplayerDisabledReason() {
        // The checks run in order. If method_29043 is true there is no reason. Otherwise
        // method_53518 gives the banned-name text. Otherwise ban details pick the temporary text
        // when expires() is non-null and the permanent one when it is null. With no ban details,
        // the generic disabled text is returned.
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
     * Returns true regardless of any state.
     */
    public boolean method_73339() {
        return true;
    }
}
