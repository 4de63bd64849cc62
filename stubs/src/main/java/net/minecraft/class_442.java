// Stand-in for Minecraft's TitleScreen (intermediary class_442): only what the mod calls; a mixin target.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * The vanilla main menu. init calls method_2249 for the play buttons and then adds the rest of the
 * menu, the copyright line with it; render draws the panorama, the logo, the splash, the version
 * line and the copyright line, in that order, then the widgets. The text host draws no fade-in:
 * alpha is always 1.
 */
public class class_442 extends class_437 {
    private static final String COPYRIGHT = "Copyright Mojang AB. Do not distribute!";
    private final class_8020 logo = new class_8020(false);
    /** splash */
    @Nullable
    private class_8519 field_2586;
    /** fading */
    private boolean field_18222;
    /** fadeInStart */
    private long field_17772;
    /** Whether init got as far as the rest of the menu, which holds the copyright line. */
    private boolean copyright;

    public class_442() {
        this(false);
    }

    public class_442(boolean fading) {
        super(class_2561.method_43471("narrator.screen.title"));
        this.field_18222 = fading;
    }

    @Override
    protected void method_25426() {
        if (this.field_2586 == null) {
            this.field_2586 = new class_8519("Stand-in splash!");
        }
        this.copyright = false;
        int y = this.method_2249(this.field_22790 / 4 + 48, 24) + 36;
        int x = this.field_22789 / 2 - 100;
        this.method_37063(button("narrator.button.language", x - 24, y, 20,
                b -> this.field_22787.method_1507(new class_426(this, this.field_22787.field_1690, this.field_22787.method_1526()))));
        this.method_37063(button("menu.options", x, y, 98,
                b -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))));
        this.method_37063(button("menu.quit", x + 102, y, 98, b -> this.field_22787.method_1592()));
        this.method_37063(button("narrator.button.accessibility", x + 204, y, 20,
                b -> this.field_22787.method_1507(new class_4189(this, this.field_22787.field_1690))));
        this.copyright = true;
    }

    /** createNormalMenuOptions: Singleplayer, Multiplayer and Realms from y; returns the last row's y. */
    private int method_2249(int y, int spacing) {
        int x = this.field_22789 / 2 - 100;
        this.method_37063(button("menu.singleplayer", x, y, 200, b -> this.field_22787.method_1507(new class_526(this))));
        class_2561 reason = this.method_44692();
        class_7919 tooltip = reason != null ? class_7919.method_47407(reason) : null;
        class_4185 multiplayer = this.method_37063(button("menu.multiplayer", x, y + spacing, 200,
                b -> this.field_22787.method_1507(this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this))));
        class_4185 realms = this.method_37063(button("menu.online", x, y + spacing * 2, 200,
                b -> this.field_22787.method_1507(new class_4325(this))));
        for (class_4185 button : new class_4185[] {multiplayer, realms}) {
            button.field_22763 = reason == null;
            button.method_47400(tooltip);
        }
        return y + spacing * 2;
    }

    /** getMultiplayerDisabledReason: null while multiplayer is allowed. */
    @Nullable
    private class_2561 method_44692() {
        if (this.field_22787.method_29043()) {
            return null;
        }
        if (this.field_22787.method_53518()) {
            return class_2561.method_43471("title.multiplayer.disabled.banned.name");
        }
        if (this.field_22787.method_44647() != null) {
            return this.field_22787.method_44647().expires() != null
                    ? class_2561.method_43471("title.multiplayer.disabled.banned.temporary")
                    : class_2561.method_43471("title.multiplayer.disabled.banned.permanent");
        }
        return class_2561.method_43471("title.multiplayer.disabled");
    }

    private static class_4185 button(String key, int x, int y, int width, class_4185.class_4241 onPress) {
        return class_4185.method_46430(class_2561.method_43471(key), onPress).method_46434(x, y, width, 20).method_46431();
    }

    /** renderBackground: nothing; render draws the panorama itself. */
    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.method_57728(guiGraphics, partialTick);
        this.logo.method_48210(guiGraphics, this.field_22789, 1.0F, 30);
        if (this.field_2586 != null) {
            this.field_2586.method_51453(guiGraphics, this.field_22789, this.field_22793, 1.0F);
        }
        guiGraphics.method_25303(this.field_22793, "Minecraft " + class_155.method_16673().comp_4025(), 2, this.field_22790 - 10, -1);
        if (this.copyright) {
            guiGraphics.method_25303(this.field_22793, COPYRIGHT,
                    this.field_22789 - this.field_22793.method_27525(class_2561.method_43470(COPYRIGHT)) - 2, this.field_22790 - 10, -1);
        }
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** shouldCloseOnEsc: the title screen stays. */
    @Override
    public boolean method_25422() {
        return false;
    }
}
