// Stand-in for Minecraft's ARGB (intermediary class_9848): only what the mod calls.
package net.minecraft;

public class class_9848 {
    private class_9848() {
    }

    /** White with the given alpha. */
    public static int method_61317(float alpha) {
        return method_71346(alpha, 0xFFFFFF);
    }

    /** The rgb of the colour with the given alpha. */
    public static int method_71346(float alpha, int color) {
        int a = Math.max(0, Math.min(255, (int) Math.floor(alpha * 255.0F)));
        return a << 24 | color & 0xFFFFFF;
    }
}
