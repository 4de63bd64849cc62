// Stand-in for Minecraft's SharedConstants (intermediary class_155): only what the mod calls.
package net.minecraft;

public class class_155 {
    private static final class_6489 VERSION = new class_6489("1.21.10");

    private class_155() {
    }

    public static class_6489 method_16673() {
        return VERSION;
    }
}
