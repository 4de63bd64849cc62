// Stand-in for Minecraft's RandomSource (intermediary class_5819): only what the mod calls.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    float method_43057();

    static class_5819 method_43047() {
        return new Random()::nextFloat;
    }
}
