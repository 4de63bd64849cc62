// Stand-in for Minecraft's SoundEvent (intermediary class_3414): only what the mod calls.
package net.minecraft;

public final class class_3414 {
    final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }
}
