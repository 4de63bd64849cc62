// Stand-in for Minecraft's GridLayout (intermediary class_7845): only what the mod calls (it is only made, never filled).
package net.minecraft;

public class class_7845 {
}
