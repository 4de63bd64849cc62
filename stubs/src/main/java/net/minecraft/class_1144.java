// Stand-in for Minecraft's SoundManager (intermediary class_1144): only what the mod calls.
package net.minecraft;

/** Playing a sound prints `sound <id>`. */
public class class_1144 {
    public void method_4873(class_1113 sound) {
        if (sound instanceof class_1109 simple) {
            System.out.println("sound " + simple.sound.id);
        }
    }
}
