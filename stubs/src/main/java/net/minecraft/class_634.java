// Stand-in for Minecraft's ClientPacketListener (intermediary class_634): only what the mod calls.
package net.minecraft;

import java.util.Locale;

/**
 * Sending prints `packet <name> <value>`; the integrated server then applies it to the world, as
 * the game's server does (a locked difficulty no longer changes).
 */
public class class_634 {
    class_634() {
    }

    /** send */
    public void method_52787(class_2596 packet) {
        class_638 level = class_310.method_1551().field_1687;
        if (packet instanceof class_4210 change) {
            System.out.println("packet change_difficulty " + change.difficulty().key.toUpperCase(Locale.ROOT));
            if (level != null && !level.method_28104().method_197()) {
                level.method_28104().hostSetDifficulty(change.difficulty());
            }
        } else if (packet instanceof class_4211 lock) {
            System.out.println("packet lock_difficulty " + lock.locked());
            if (level != null) {
                level.method_28104().hostSetDifficultyLocked(lock.locked());
            }
        }
    }
}
