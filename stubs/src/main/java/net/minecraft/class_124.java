// Stand-in for Minecraft's ChatFormatting (intermediary class_124): only what the mod calls.
package net.minecraft;

public enum class_124 {
    /** YELLOW */
    field_1054
}
