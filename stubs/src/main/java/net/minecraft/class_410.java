// Stand-in for Minecraft's ConfirmScreen (intermediary class_410): only what the mod calls.
package net.minecraft;

import java.util.function.Consumer;

/**
 * A question with Yes and No, which call the callback with true and false (Escape: false). The
 * callback type stands in for fastutil's BooleanConsumer, which is not on the class path.
 */
public class class_410 extends class_437 {
    private final Consumer<Boolean> callback;
    private final class_2561 message;
    private final class_2561 yesButton;
    private final class_2561 noButton;

    public class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message) {
        this(callback, title, message, class_2561.method_43471("gui.yes"), class_2561.method_43471("gui.no"));
    }

    public class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message, class_2561 yesButton,
                     class_2561 noButton) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    protected void method_25426() {
        int y = this.field_22790 / 6 + 96;
        this.method_37063(class_4185.method_46430(this.yesButton, button -> this.callback.accept(true))
                .method_46434(this.field_22789 / 2 - 155, y, 150, 20).method_46431());
        this.method_37063(class_4185.method_46430(this.noButton, button -> this.callback.accept(false))
                .method_46434(this.field_22789 / 2 + 5, y, 150, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.callback.accept(false);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 70, -1);
        graphics.method_27534(this.field_22793, this.message, this.field_22789 / 2, 90, -1);
    }
}
