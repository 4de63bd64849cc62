// Stand-in for Minecraft's SafetyScreen (intermediary class_4749): only what the mod calls.
package net.minecraft;

/**
 * Only opened by the mod: its title, Done and Escape back to the parent, and Proceed, which stands
 * for proceeding with "do not show this again" ticked: it sets skipMultiplayerWarning and opens
 * the multiplayer screen.
 */
public final class class_4749 extends class_437 {
    private final class_437 parent;

    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.proceed"), button -> {
            this.field_22787.field_1690.field_21840 = true;
            this.field_22787.method_1507(new class_500(this.parent));
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 51, 200, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, -1);
    }
}
