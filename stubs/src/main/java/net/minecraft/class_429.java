// Stand-in for Minecraft's OptionsScreen (intermediary class_429): only what the mod calls; a mixin target.
package net.minecraft;

import java.util.function.Supplier;

/**
 * The vanilla options screen: FOV and beside it Online, or in a singleplayer world Difficulty and
 * its lock; the sub-screen buttons in two columns; Done (and Escape) back to the parent.
 */
public class class_429 extends class_437 {
    /** lastScreen */
    private final class_437 field_2501;
    /** options */
    private final class_315 field_2502;
    private int buttonCount;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.title"));
        this.field_2501 = parent;
        this.field_2502 = options;
    }

    @Override
    protected void method_25426() {
        int left = this.field_22789 / 2 - 155;
        this.method_37063(this.field_2502.method_41808().method_18520(this.field_2502, left, 42, 150));
        if (this.field_22787.field_1687 != null && this.field_22787.method_1496()) {
            this.addDifficulty(left + 160, 42);
        } else {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("options.online"),
                    button -> this.field_22787.method_1507(new class_6777(this, this.field_2502)))
                    .method_46434(left + 160, 42, 150, 20).method_46431());
        }
        this.buttonCount = 0;
        this.addScreenButton("options.skinCustomisation", () -> new class_440(this, this.field_2502));
        this.addScreenButton("options.sounds", () -> new class_443(this, this.field_2502));
        this.addScreenButton("options.video", () -> new class_446(this, this.field_22787, this.field_2502));
        this.addScreenButton("options.controls", () -> new class_458(this, this.field_2502));
        this.addScreenButton("options.language", () -> new class_426(this, this.field_2502, this.field_22787.method_1526()));
        this.addScreenButton("options.chat", () -> new class_404(this, this.field_2502));
        this.addScreenButton("options.resourcepack", () -> new class_5375(this.field_22787.method_1520(), packs -> {
            this.field_2502.method_49598(packs);
            this.field_22787.method_1507(this);
        }, this.field_22787.method_1479(), class_2561.method_43471("resourcePack.title")));
        // Minecraft's options screen also has a telemetry data button that opens its own screen;
        // this stub adds none, so Credits takes the slot after Accessibility.
        this.addScreenButton("options.accessibility", () -> new class_4189(this, this.field_2502));
        this.addScreenButton("options.credits_and_attribution", () -> new class_8219(this));
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20).method_46431());
    }

    /** Difficulty cycles and sends it to the server; the lock asks first, then locks both for good. */
    private void addDifficulty(int x, int y) {
        class_638.class_5271 levelData = this.field_22787.field_1687.method_28104();
        class_5676<class_1267> difficulty = this.method_37063(class_5676.method_32606(class_1267::method_5463)
                .method_32624(class_1267.values())
                .method_32619(levelData.method_207())
                .method_32617(x, y, 130, 20, class_2561.method_43471("options.difficulty"),
                        (button, value) -> this.field_22787.method_1562().method_52787(new class_4210(value))));
        if (levelData.method_152()) {
            difficulty.field_22763 = false;
            return;
        }
        class_347 lock = this.method_37063(new class_347(x + 130, y, button -> this.field_22787.method_1507(new class_410(locked -> {
            // On confirm, Minecraft sends this packet and then marks the lock button locked and
            // makes both the lock and difficulty buttons inactive at once. This stub sets no
            // button state here, so the buttons show the lock only once addDifficulty reads it
            // from the level data.
            if (locked) {
                this.field_22787.method_1562().method_52787(new class_4211(true));
            }
            this.field_22787.method_1507(this);
        }, class_2561.method_43471("difficulty.lock.title"),
                class_2561.method_43469("difficulty.lock.question", levelData.method_207().method_5463())))));
        lock.method_1895(levelData.method_197());
        lock.field_22763 = !lock.method_1896();
        difficulty.field_22763 = !lock.method_1896();
    }

    private void addScreenButton(String key, Supplier<class_437> screen) {
        int x = this.field_22789 / 2 - 155 + this.buttonCount % 2 * 160;
        int y = 72 + this.buttonCount / 2 * 24;
        this.buttonCount++;
        this.method_37063(class_4185.method_46430(class_2561.method_43471(key), button -> this.field_22787.method_1507(screen.get()))
                .method_46434(x, y, 150, 20).method_46431());
    }

    /** repositionElements: positions follow from the size, so laying out again is building again. */
    @Override
    protected void method_48640() {
        super.method_48640();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.field_2501);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, -1);
    }
}
