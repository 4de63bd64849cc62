// Stand-in for Minecraft's ServerboundLockDifficultyPacket (intermediary class_4211): only what the mod calls.
package net.minecraft;

public record class_4211(boolean locked) implements class_2596 {
}
