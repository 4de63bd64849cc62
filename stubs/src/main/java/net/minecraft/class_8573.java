// Stand-in for Minecraft's FaviconTexture (intermediary class_8573): only what the mod calls.
package net.minecraft;

public class class_8573 implements AutoCloseable {
    private final class_2960 location;

    private class_8573(class_2960 location) {
        this.location = location;
    }

    public static class_8573 method_52200(class_1060 textureManager, String worldId) {
        return new class_8573(class_2960.method_60656("worlds/" + worldId + "/icon"));
    }

    /**
     * Empty here; Minecraft's FaviconTexture uploads the image as a texture.
     */
    public void method_52199(class_1011 image) {
    }

    public void method_52198() {
    }

    public class_2960 method_52201() {
        return location;
    }

    @Override
    public void close() {
    }
}
