// Stand-in for Minecraft's LayoutSettings (intermediary class_7847): only what the mod calls.
package net.minecraft;

public class class_7847 {
    boolean centerHorizontally;

    /** alignHorizontallyCenter */
    public class_7847 method_46467() {
        this.centerHorizontally = true;
        return this;
    }
}
