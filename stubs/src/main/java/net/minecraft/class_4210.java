// Stand-in for Minecraft's ServerboundChangeDifficultyPacket (intermediary class_4210): only what the mod calls.
package net.minecraft;

public record class_4210(class_1267 difficulty) implements class_2596 {
}
