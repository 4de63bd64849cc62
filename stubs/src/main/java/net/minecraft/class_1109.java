// Stand-in for Minecraft's SimpleSoundInstance (intermediary class_1109): only what the mod calls.
package net.minecraft;

public class class_1109 implements class_1113 {
    final class_3414 sound;

    private class_1109(class_3414 sound) {
        this.sound = sound;
    }

    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound);
    }
}
