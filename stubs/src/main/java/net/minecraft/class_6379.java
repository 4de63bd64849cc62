// Stand-in for Minecraft's NarratableEntry (intermediary class_6379): only what the mod calls.
package net.minecraft;

public interface class_6379 {
    /** isActive */
    default boolean method_37303() {
        return true;
    }
}
