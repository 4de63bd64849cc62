// Stand-in for Minecraft's SafetyScreen (intermediary class_4749): only what the mod calls.
package net.minecraft;

/**
 * Only opened by the mod: its title, Done and Escape back to the parent, and Proceed, which stands
 * for proceeding with "do not show this again" ticked: it sets skipMultiplayerWarning and opens
 * the multiplayer screen.
 */
public final class class_4749 extends HostBackScreen {
    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"), parent);
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.proceed"), button -> {
            this.field_22787.field_1690.field_21840 = true;
            this.field_22787.method_1507(new class_500(this.parent));
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 - 51, 200, 20).method_46431());
        super.method_25426();
    }
}
