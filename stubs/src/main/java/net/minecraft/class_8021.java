// Stand-in for Minecraft's LayoutElement (intermediary class_8021): only what the mod and the layouts call.
package net.minecraft;

import java.util.function.Consumer;

public interface class_8021 {
    /** setPosition */
    void method_48229(int x, int y);

    int method_46426();

    int method_46427();

    int method_25368();

    int method_25364();

    /** visitWidgets */
    void method_48206(Consumer<class_339> visitor);
}
