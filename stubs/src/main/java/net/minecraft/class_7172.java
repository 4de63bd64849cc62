// Stand-in for Minecraft's OptionInstance (intermediary class_7172): only what the mod calls.
package net.minecraft;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.OptionInstance;

/**
 * Holds one option value and calls its change callback when the value changes. Its widget cycles
 * through the values of a {@link class_7173} and slides over a {@link class_7174} range.
 */
public final class class_7172<T> {
    /** Mojang BOOLEAN_VALUES. */
    public static final class_7173<Boolean> field_38278 = new class_7173<>(List.of(Boolean.TRUE, Boolean.FALSE));

    // The mod reads these four by reflection under their runtime names.
    /** caption */
    private final class_2561 field_38280;
    /** values */
    private final class_7178<T> field_37865;
    /** tooltip */
    private final class_7277<T> field_37863;
    /** toString */
    private final Function<T, class_2561> field_37864;
    private final Consumer<T> onValueUpdate;
    private T value;

    public class_7172(String captionKey, class_7277<T> tooltip, class_7303<T> toString, class_7178<T> values,
                      T initial, Consumer<T> onValueUpdate) {
        this.field_38280 = class_2561.method_43471(captionKey);
        this.field_37863 = tooltip;
        this.field_37864 = value -> toString.toString(this.field_38280, value);
        this.field_37865 = values;
        this.value = initial;
        this.onValueUpdate = onValueUpdate;
    }

    /** noTooltip */
    public static <T> class_7277<T> method_42399() {
        return value -> null;
    }

    /** cachedConstantTooltip */
    public static <T> class_7277<T> method_42717(class_2561 text) {
        class_7919 tooltip = class_7919.method_47407(text);
        return value -> tooltip;
    }

    /** get */
    public T method_41753() {
        return this.value;
    }

    /** set: the callback runs only when the value changes. */
    public void method_41748(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            this.onValueUpdate.accept(value);
        }
    }

    /** createButton at (0, 0), 150 wide. */
    public class_339 method_57701(class_315 options) {
        return this.method_18520(options, 0, 0, 150);
    }

    /** createButton: a slider for an int range, else a button cycling through the values. */
    @SuppressWarnings("unchecked")
    public class_339 method_18520(class_315 options, int x, int y, int width) {
        class_339 widget = this.field_37865 instanceof class_7174 range
                ? new Slider((class_7172<Integer>) this, range, x, y, width)
                : new Cycle<>(this, x, y, width);
        widget.method_47400(this.field_37863.apply(this.value));
        return widget;
    }

    /** Mojang TooltipSupplier; its method keeps the name {@code apply} at run time. */
    public interface class_7277<T> {
        class_7919 apply(T value);
    }

    /** Mojang CaptionBasedToString. */
    public interface class_7303<T> {
        class_2561 toString(class_2561 caption, T value);
    }

    /** Mojang ValueSet. */
    public interface class_7178<T> {
    }

    /** Mojang Enum: the values a cycling option steps through. */
    public static final class class_7173<T> extends OptionInstance.Enum<T> implements class_7178<T> {
        public class_7173(List<T> values) {
            super(values);
        }
    }

    /** Mojang IntRange, both ends included. */
    public record class_7174(int min, int max) implements class_7178<Integer> {
    }

    private static final class Cycle<T> extends class_4264 {
        private final class_7172<T> option;

        Cycle(class_7172<T> option, int x, int y, int width) {
            super(x, y, width, 20, label(option));
            this.option = option;
        }

        private static <T> class_2561 label(class_7172<T> option) {
            return class_315.method_41783(option.field_38280, option.field_37864.apply(option.value));
        }

        @Override
        public void method_25306() {
            List<T> list = ((class_7173<T>) this.option.field_37865).values;
            this.option.method_41748(list.get((list.indexOf(this.option.value) + 1) % list.size()));
            this.method_25355(label(this.option));
            this.method_47400(this.option.field_37863.apply(this.option.value));
        }
    }

    private static final class Slider extends class_357 {
        private final class_7172<Integer> option;
        private final class_7174 range;

        Slider(class_7172<Integer> option, class_7174 range, int x, int y, int width) {
            super(x, y, width, 20, option.field_37864.apply(option.value),
                    (double) (option.value - range.min()) / (range.max() - range.min()));
            this.option = option;
            this.range = range;
        }

        @Override
        protected void method_25346() {
            this.method_25355(this.option.field_37864.apply(this.option.value));
        }

        @Override
        protected void method_25344() {
            this.option.method_41748(this.range.min() + (int) Math.round(this.field_22753 * (this.range.max() - this.range.min())));
        }
    }
}
