// Stand-in for Minecraft's FormattedCharSequence (intermediary class_5481): only what the mod calls.
package net.minecraft;

/** One line made by class_327.method_1728; the host reads its text to print it. */
public interface class_5481 {
    String hostText();
}
