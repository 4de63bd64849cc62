// Part of the stand-in host, not a game class: the shape shared by the stand-in screens the mod only opens.
package net.minecraft;

/** A screen the mod only opens: its title, Done and Escape back to the parent. */
public abstract class HostBackScreen extends class_437 {
    protected final class_437 parent;

    protected HostBackScreen(class_2561 title, class_437 parent) {
        super(title);
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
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
