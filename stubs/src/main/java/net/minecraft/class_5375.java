// Stand-in for Minecraft's PackSelectionScreen (intermediary class_5375): only what the mod calls.
package net.minecraft;

import java.nio.file.Path;
import java.util.function.Consumer;

/** Only opened by the mod: its title; Done and Escape hand the packs to the apply callback. */
public final class class_5375 extends class_437 {
    private final class_3283 repository;
    private final Consumer<class_3283> output;

    public class_5375(class_3283 repository, Consumer<class_3283> output, Path packDir, class_2561 title) {
        super(title);
        this.repository = repository;
        this.output = output;
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 27, 200, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.output.accept(this.repository);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, -1);
    }
}
