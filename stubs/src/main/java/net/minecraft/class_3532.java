// Stand-in for Minecraft's Mth (intermediary class_3532): only what the mod calls.
package net.minecraft;

public class class_3532 {
    private class_3532() {
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clampedMap: maps value from [fromMin, fromMax] onto [toMin, toMax], clamped to the ends. */
    public static float method_37958(float value, float fromMin, float fromMax, float toMin, float toMax) {
        float t = method_15363((value - fromMin) / (fromMax - fromMin), 0.0F, 1.0F);
        return toMin + t * (toMax - toMin);
    }
}
