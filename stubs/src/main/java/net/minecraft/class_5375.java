// Stand-in for Minecraft's PackSelectionScreen (intermediary class_5375): only what the mod calls.
package net.minecraft;

import java.nio.file.Path;
import java.util.function.Consumer;

/** Only opened by the mod: its title; Done and Escape hand the packs to the apply callback. */
public final class class_5375 extends HostBackScreen {
    private final class_3283 repository;
    private final Consumer<class_3283> output;

    public class_5375(class_3283 repository, Consumer<class_3283> output, Path packDir, class_2561 title) {
        super(title, null);
        this.repository = repository;
        this.output = output;
    }

    @Override
    public void method_25419() {
        this.output.accept(this.repository);
    }
}
