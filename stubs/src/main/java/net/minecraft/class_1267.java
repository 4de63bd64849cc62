// Stand-in for Minecraft's Difficulty (intermediary class_1267): only what the mod calls.
package net.minecraft;

public enum class_1267 {
    /** PEACEFUL */
    field_5801("peaceful"),
    /** EASY */
    field_5805("easy"),
    /** NORMAL */
    field_5802("normal"),
    /** HARD */
    field_5807("hard");

    final String key;

    class_1267(String key) {
        this.key = key;
    }

    /** getDisplayName */
    public class_2561 method_5463() {
        return class_2561.method_43471("options.difficulty." + this.key);
    }
}
