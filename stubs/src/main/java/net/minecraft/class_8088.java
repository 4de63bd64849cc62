// Stand-in for Minecraft's TabManager (intermediary class_8088): only what the mod calls.
package net.minecraft;

import java.util.function.Consumer;

/** The mod's tabs hold no widgets, so there is nothing to add or remove on a tab change. */
public class class_8088 {
    public class_8088(Consumer<class_339> addWidget, Consumer<class_339> removeWidget) {
    }
}
