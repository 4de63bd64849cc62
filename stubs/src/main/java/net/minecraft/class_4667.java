// Stand-in for Minecraft's OptionsSubScreen (intermediary class_4667): only what the mod calls.
package net.minecraft;

/** An options screen: its title, the options of {@link #method_60325}, Done and Escape back to the parent. */
public abstract class class_4667 extends HostBackScreen {
    private final class_315 options;
    protected class_353 field_51824;

    protected class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title, parent);
        this.options = options;
    }

    @Override
    protected void method_25426() {
        this.field_51824 = new class_353(this.options, this.field_22789, 32);
        this.method_60325();
        for (class_339 widget : this.field_51824.widgets) {
            this.method_37063(widget);
        }
        super.method_25426();
    }

    /** addOptions */
    protected abstract void method_60325();
}
