// Stand-in for Minecraft's Monitor (intermediary class_313): only what the mod calls.
package net.minecraft;

import java.util.List;

public class class_313 {
    private final List<class_319> modes;

    public class_313(List<class_319> modes) {
        this.modes = modes;
    }

    public int method_1619(class_319 mode) {
        return modes.indexOf(mode);
    }

    public class_319 method_1620(int index) {
        return modes.get(index);
    }

    public int method_1621() {
        return modes.size();
    }
}
