// Stand-in for Minecraft's EditBox (intermediary class_342): only what the mod calls; no typing in text mode.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private Consumer<String> responder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** setResponder */
    public void method_1863(Consumer<String> responder) {
        // Stored but never called here; the game's EditBox calls it each time the text changes.
        this.responder = responder;
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.method_52707(class_10799.field_56883,
                class_2960.method_60656(this.method_25367() ? "widget/text_field_highlighted" : "widget/text_field"),
                this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
    }
}
