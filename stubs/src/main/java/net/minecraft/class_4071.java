// Stand-in for Minecraft's Overlay (intermediary class_4071): a type only (class_425 extends it).
package net.minecraft;

public abstract class class_4071 {
}
