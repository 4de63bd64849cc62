// Stand-in for Minecraft's PauseScreen (intermediary class_433): only what the mod calls; a mixin target.
package net.minecraft;

import java.util.function.Supplier;

/** The pause menu in a world: Back to Game, Options and Save and Quit to Title; Escape back to the game. */
public class class_433 extends class_437 {
    /** showPauseMenu */
    private final boolean field_19319;

    public class_433(boolean showPauseMenu) {
        super(class_2561.method_43471(showPauseMenu ? "menu.game" : "menu.paused"));
        this.field_19319 = showPauseMenu;
    }

    @Override
    protected void method_25426() {
        if (this.field_19319) {
            this.method_20543();
        }
    }

    /** createPauseMenu */
    private void method_20543() {
        int x = this.field_22789 / 2 - 102;
        int y = this.field_22790 / 4 + 8;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.returnToGame"), button -> this.field_22787.method_1507(null))
                .method_46434(x, y, 204, 20).method_46431());
        class_4185 options = this.method_47900(class_2561.method_43471("menu.options"),
                () -> new class_429(this, this.field_22787.field_1690));
        options.method_48229(x, y + 24);
        this.method_37063(options);
        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.returnToMenu"), button -> {
            this.field_22787.field_1687.method_8525(class_638.field_61021);
            this.field_22787.method_72099();
            this.field_22787.method_1507(new class_442());
        }).method_46434(x, y + 48, 204, 20).method_46431());
    }

    /** openScreenButton: a 98-wide button that opens the supplied screen; the caller places it. */
    private class_4185 method_47900(class_2561 message, Supplier<class_437> screen) {
        return class_4185.method_46430(message, button -> this.field_22787.method_1507(screen.get())).method_46432(98).method_46431();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 40, -1);
    }
}
