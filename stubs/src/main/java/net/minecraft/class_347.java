// Stand-in for Minecraft's LockIconButton (intermediary class_347): only what the mod calls.
package net.minecraft;

public class class_347 extends class_4185 {
    private boolean locked;

    public class_347(int x, int y, class_4185.class_4241 onPress) {
        super(x, y, 20, 20, class_2561.method_43471("narrator.button.difficulty_lock"), onPress);
    }

    /** isLocked */
    public boolean method_1896() {
        return locked;
    }

    /** setLocked */
    public void method_1895(boolean locked) {
        this.locked = locked;
    }

    /** The lock icon instead of a labelled button. */
    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        String sprite = (locked ? "widget/locked_button" : "widget/unlocked_button")
                + (!this.field_22763 ? "_disabled" : this.method_25367() ? "_highlighted" : "");
        guiGraphics.method_52707(class_10799.field_56883, class_2960.method_60656(sprite),
                this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
    }
}
