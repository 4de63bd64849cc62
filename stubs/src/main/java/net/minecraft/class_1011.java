// Stand-in for Minecraft's NativeImage (intermediary class_1011): only what the mod calls.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_1011 {
    private class_1011() {
    }

    /** Reads and drops the bytes: no image is decoded in text mode. */
    public static class_1011 method_4309(InputStream stream) throws IOException {
        stream.readAllBytes();
        return new class_1011();
    }
}
