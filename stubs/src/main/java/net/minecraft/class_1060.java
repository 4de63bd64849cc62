// Stand-in for Minecraft's TextureManager (intermediary class_1060): only what the mod calls.
package net.minecraft;

public class class_1060 {
    /** Nothing is loaded in text mode. */
    public void method_4619(class_2960 id) {
    }
}
