// Stand-in for Minecraft's NarrationElementOutput (intermediary class_6382): a type only; nothing is narrated.
package net.minecraft;

public interface class_6382 {
}
