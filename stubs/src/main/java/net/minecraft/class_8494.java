// Stand-in for Minecraft's CommonInputs (intermediary class_8494): only what the mod calls.
package net.minecraft;

public class class_8494 {
    private class_8494() {
    }

    /** Enter, space or keypad enter. */
    public static boolean method_51255(int keyCode) {
        return keyCode == 257 || keyCode == 32 || keyCode == 335;
    }
}
