// Stand-in for Minecraft's ScreenRectangle (intermediary class_8030): only what the mod calls.
package net.minecraft;

public final class class_8030 {
    private final int y;
    private final int height;

    class_8030(int y, int height) {
        this.y = y;
        this.height = height;
    }

    /** bottom */
    public int method_49619() {
        return y + height;
    }
}
