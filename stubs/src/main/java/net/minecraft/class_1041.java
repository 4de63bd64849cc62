// Stand-in for Minecraft's Window (intermediary class_1041): only what the mod calls, plus the scaled size.
package net.minecraft;

import java.util.Optional;

/** Text mode: no monitor and no video modes; the scaled size is what the `size` command sets. */
public class class_1041 {
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    public int method_4486() {
        return guiScaledWidth;
    }

    public int method_4502() {
        return guiScaledHeight;
    }

    void hostSetScaledSize(int width, int height) {
        guiScaledWidth = width;
        guiScaledHeight = height;
    }

    public void method_4475() {
    }

    public class_313 method_20831() {
        return null;
    }

    public Optional<class_319> method_4511() {
        return Optional.empty();
    }

    public void method_4505(Optional<class_319> videoMode) {
    }
}
