// Stand-in for Minecraft's WorldVersion (intermediary class_6489): only what the mod calls.
package net.minecraft;

/** comp_4025 is the version name. */
public record class_6489(String comp_4025) {
}
