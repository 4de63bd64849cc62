/*
 * Drives an integer class_7172 option from a slider whose position runs from 0 to 1. The
 * constructor maps the option's current value into that range. applyValue maps the slider position
 * back and writes it to the option. updateMessage relabels the button with the option's own label
 * function, taken by reflection, or with the bare number.
 */
package net.valratro.gui.elements.buttons.options;

import java.lang.reflect.Field;
import java.util.function.Function;

import net.valratro.gui.elements.buttons.options.channel.SliderOptions;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public class OptionSliderButton extends SliderOptions {
    private final class_7172<Integer> option;
    private final Function<Integer, class_2561> toStringFunction;
    /**
     * minValue and maxValue bound the linear mapping in both directions, and they must differ for
     * the division in convertOptionValueToSlider to give a position.
     */
    private final int minValue;
    private final int maxValue;

    public OptionSliderButton(class_7172<Integer> option, int minValue, int maxValue, int x, int y, int width, int height) {
        super(x, y, width, height,
                class_2561.method_43471("options.fov"),
                convertOptionValueToSlider(option.method_41753(), minValue, maxValue)
        );

        this.option = option;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Reads the option's label function by reflection, under the game's runtime field name. If
        // the lookup or access fails, the stack trace is printed and labels fall back to the plain
        // number.
        this.toStringFunction = getToStringFunctionViaReflection(option);

        updateMessage();
    }

    /**
     * Normalises linearly. For the range 30..110 and value 70, (70 - 30) / 80 = 0.5. Values
     * outside min..max give positions below 0 or above 1.
     */
    private static double convertOptionValueToSlider(int value, int min, int max) {
        return (double) (value - min) / (max - min);
    }

    /**
     * Inverse of the normalisation, truncated toward zero by the int cast. Position 0.5 on 30..110
     * gives 70, while 0.499 gives 30 + 39.92 = 69.92 and so 69.
     */
    private int convertSliderToOptionValue(double sliderValue) {
        return (int) (minValue + sliderValue * (maxValue - minValue));
    }

    private Function<Integer, class_2561> getToStringFunctionViaReflection(class_7172<Integer> option) {
        try {
            Field toStringField = class_7172.class.getDeclaredField("field_37864");
            toStringField.setAccessible(true);
            return (Function<Integer, class_2561>) toStringField.get(option);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            // The fallback label is the number as plain text, so value 70 shows as 70.
            return value -> class_2561.method_43470(String.valueOf(value));
        }
    }

    @Override
    protected void updateMessage() {
        // Prefers the reflected label function, and uses the bare-number label whenever
        // toStringFunction is null.
        if (toStringFunction != null) {
            this.method_25355(toStringFunction.apply(option.method_41753()));
        } else {
            this.method_25355(class_2561.method_43470(String.valueOf(option.method_41753())));
        }
    }

    @Override
    protected void applyValue() {
        // this.value is the inherited slider position, converted first so the option receives a
        // whole number in its own min..max range.
        int actualValue = convertSliderToOptionValue(this.value);
        option.method_41748(actualValue);
    }

    public static OptionSliderButton create(class_7172<Integer> option, int minValue, int maxValue, int x, int y, int width, int height) {
        return new OptionSliderButton(option, minValue, maxValue, x, y, width, height);
    }
}
