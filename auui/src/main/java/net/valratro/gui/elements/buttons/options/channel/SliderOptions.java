package net.valratro.gui.elements.buttons.options.channel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

/**
 * Base for the mod's sliders. It keeps the slider position from 0 to 1 in value and hands the
 * vanilla update and apply hooks to updateMessage and applyValue, so subclasses only see these
 * names. Being a class_357, it gets the slider sprites and sound of the slider mixin.
 */
@Environment(EnvType.CLIENT)
public abstract class SliderOptions extends class_357 {
    /**
     * Copied from field_22753 before each updateMessage or applyValue call.
     */
    protected double value;

    public SliderOptions(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message, value);
        this.value = value;
    }

    @Override
    protected void method_25346() {
        this.value = this.field_22753;
        this.updateMessage();
    }

    @Override
    protected void method_25344() {
        this.value = this.field_22753;
        this.applyValue();
    }

    /**
     * Sets the label from the current value.
     */
    protected abstract void updateMessage();

    /**
     * Writes the current value back to what the slider controls.
     */
    protected abstract void applyValue();
}
