// Stand-in for Minecraft's VideoMode (intermediary class_319): only what the mod calls.
package net.minecraft;

/**
 * Has no equals or hashCode, unlike Minecraft's VideoMode, so two modes with equal fields differ
 * and indexOf matches only the same object.
 */
public class class_319 {
    private final int width;
    private final int height;
    private final int refreshRate;
    private final int redBits;
    private final int greenBits;
    private final int blueBits;

    public class_319(int width, int height, int refreshRate, int redBits, int greenBits, int blueBits) {
        this.width = width;
        this.height = height;
        this.refreshRate = refreshRate;
        this.redBits = redBits;
        this.greenBits = greenBits;
        this.blueBits = blueBits;
    }

    public int method_1668() {
        return width;
    }

    public int method_1669() {
        return height;
    }

    public int method_1671() {
        return refreshRate;
    }

    public int method_1666() {
        return redBits;
    }

    public int method_1667() {
        return greenBits;
    }

    public int method_1672() {
        return blueBits;
    }
}
