// Stand-in for Minecraft's LevelSummary (intermediary class_34): only what the mod calls.
package net.minecraft;

import java.nio.file.Path;

public class class_34 {
    private final String levelId;
    private final String levelName;
    private final Path icon;

    public class_34(String levelId, String levelName, Path icon) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.icon = icon;
    }

    public String method_252() {
        return levelName;
    }

    public String method_248() {
        return levelId;
    }

    public Path method_27020() {
        return icon;
    }
}
