// Stand-in for Minecraft's CommonComponents (intermediary class_5244): only what the mod calls.
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24332 = class_2561.method_43471("options.on");
    public static final class_2561 field_24333 = class_2561.method_43471("options.off");
    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
    public static final class_2561 field_24335 = class_2561.method_43471("gui.cancel");
    public static final class_2561 field_24339 = class_2561.method_43471("gui.back");

    private class_5244() {
    }
}
