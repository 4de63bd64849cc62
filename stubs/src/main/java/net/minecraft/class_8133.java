// Stand-in for Minecraft's Layout (intermediary class_8133): only what the mod calls.
package net.minecraft;

public interface class_8133 extends class_8021 {
    /** arrangeElements */
    default void method_48222() {
    }
}
