// Stand-in for Minecraft's ClientLevel (intermediary class_638): only what the mod calls.
package net.minecraft;

/** The singleplayer world the `world` command enters. */
public class class_638 {
    /** DEFAULT_QUIT_MESSAGE */
    public static final class_2561 field_61021 = class_2561.method_43471("multiplayer.status.quitting");
    private final class_5271 levelData;

    class_638(class_5271 levelData) {
        this.levelData = levelData;
    }

    /** getLevelData */
    public class_5271 method_28104() {
        return this.levelData;
    }

    /** getDifficulty */
    public class_1267 method_8407() {
        return this.levelData.method_207();
    }

    /** disconnect: the client clears the world when it leaves (class_310.method_72099). */
    public void method_8525(class_2561 reason) {
    }

    /** Stand-in for ClientLevel.ClientLevelData. */
    public static class class_5271 {
        private class_1267 difficulty;
        private final boolean hardcore;
        private boolean difficultyLocked;

        public class_5271(class_1267 difficulty, boolean hardcore, boolean isFlat) {
            this.difficulty = difficulty;
            this.hardcore = hardcore;
        }

        /** isHardcore */
        public boolean method_152() {
            return this.hardcore;
        }

        /** getDifficulty */
        public class_1267 method_207() {
            return this.difficulty;
        }

        /** isDifficultyLocked */
        public boolean method_197() {
            return this.difficultyLocked;
        }

        void hostSetDifficulty(class_1267 difficulty) {
            this.difficulty = difficulty;
        }

        void hostSetDifficultyLocked(boolean locked) {
            this.difficultyLocked = locked;
        }
    }
}
