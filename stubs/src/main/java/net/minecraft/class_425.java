// Stand-in for Minecraft's LoadingOverlay (intermediary class_425): a type only; the text host shows no overlay.
package net.minecraft;

public class class_425 extends class_4071 {
}
