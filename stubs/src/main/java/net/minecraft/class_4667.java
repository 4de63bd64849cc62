// Stand-in for Minecraft's OptionsSubScreen (intermediary class_4667): only what the mod calls.
package net.minecraft;

/** An options screen: its title, the options of {@link #method_60325}, Done and Escape back to the parent. */
public abstract class class_4667 extends class_437 {
    private final class_437 parent;
    private final class_315 options;
    protected class_353 field_51824;

    protected class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.parent = parent;
        this.options = options;
    }

    @Override
    protected void method_25426() {
        this.field_51824 = new class_353(this.options, this.field_22789, 32);
        this.method_60325();
        for (class_339 widget : this.field_51824.widgets) {
            this.method_37063(widget);
        }
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20).method_46431());
    }

    /** addOptions */
    protected abstract void method_60325();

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
