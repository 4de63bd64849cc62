// Stand-in for Minecraft's DeathScreen (intermediary class_418): only what the mod calls; a mixin target.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Opened by the host when the player dies; hardcore comes from the world. init adds Respawn (or
 * Spectate in hardcore) and Title Screen, both inactive; tick makes them active after 20 ticks.
 */
public class class_418 extends class_437 {
    /** delayTicker */
    private int field_2451;
    /** causeOfDeath */
    @Nullable
    private final class_2561 field_2450;
    /** hardcore */
    private boolean field_18974;
    /** deathScore */
    private class_2561 field_26537;
    private final List<class_4185> buttons = new ArrayList<>();

    public class_418(@Nullable class_2561 causeOfDeath, boolean hardcore) {
        super(class_2561.method_43471(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        this.field_2450 = causeOfDeath;
        this.field_18974 = hardcore;
    }

    @Override
    protected void method_25426() {
        this.field_2451 = 0;
        this.buttons.clear();
        class_2561 respawn = class_2561.method_43471(this.field_18974 ? "deathScreen.spectate" : "deathScreen.respawn");
        this.buttons.add(this.method_37063(class_4185.method_46430(respawn, button -> this.field_22787.field_1724.method_7331())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 4 + 72, 200, 20).method_46431()));
        // This goes straight to the title screen, whereas the game's DeathScreen first asks for
        // confirmation unless the world is hardcore.
        this.buttons.add(this.method_37063(class_4185.method_46430(class_2561.method_43471("deathScreen.titleScreen"), button -> {
            this.field_22787.field_1687.method_8525(class_638.field_61021);
            this.field_22787.method_72099();
            this.field_22787.method_1507(new class_442());
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 4 + 96, 200, 20).method_46431()));
        for (class_4185 button : this.buttons) {
            button.field_22763 = false;
        }
        this.field_26537 = class_2561.method_43469("deathScreen.score.value",
                class_2561.method_43470(Integer.toString(this.field_22787.field_1724.method_7272())).method_27692(class_124.field_1054));
    }

    /** setButtonsActive */
    private void method_49299(boolean active) {
        for (class_4185 button : this.buttons) {
            button.field_22763 = active;
        }
    }

    @Override
    public void method_25393() {
        this.field_2451++;
        if (this.field_2451 == 20) {
            this.method_49299(true);
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // This is a flat fill, whereas the game draws a gradient from this colour down to a
        // lighter red.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0x60500000);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 30, -1);
        if (this.field_2450 != null) {
            guiGraphics.method_27534(this.field_22793, this.field_2450, this.field_22789 / 2, 85, -1);
        }
        guiGraphics.method_27534(this.field_22793, this.field_26537, this.field_22789 / 2, 100, -1);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    /** shouldCloseOnEsc: a dead player must choose. */
    @Override
    public boolean method_25422() {
        return false;
    }
}
