// Stand-in for Minecraft's CycleButton (intermediary class_5676): only what the mod calls.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

/** A button labelled "caption: value" that moves to the next value on each press and reports it. */
public class class_5676<T> extends class_4264 {
    private final class_2561 caption;
    private final List<T> values;
    private final Function<T, class_2561> valueText;
    private final class_5678<T> onValueChange;
    private int index;

    private class_5676(int x, int y, int width, int height, class_2561 caption, List<T> values, int index,
                       Function<T, class_2561> valueText, class_5678<T> onValueChange) {
        super(x, y, width, height, label(caption, valueText.apply(values.get(index))));
        this.caption = caption;
        this.values = values;
        this.index = index;
        this.valueText = valueText;
        this.onValueChange = onValueChange;
    }

    private static class_2561 label(class_2561 caption, class_2561 value) {
        return class_2561.method_43473().method_10852(caption).method_27693(": ").method_10852(value);
    }

    /** builder */
    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueText) {
        return new class_5677<>(valueText);
    }

    @Override
    public void method_25306() {
        // Always steps forward and wraps to the first value. Minecraft's CycleButton steps back to
        // the previous value when Shift is held.
        this.index = (this.index + 1) % this.values.size();
        T value = this.values.get(this.index);
        this.method_25355(label(this.caption, this.valueText.apply(value)));
        this.onValueChange.onValueChange(this, value);
    }

    /** Stand-in for CycleButton.Builder. */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueText;
        private List<T> values = List.of();
        private T initialValue;

        private class_5677(Function<T, class_2561> valueText) {
            this.valueText = valueText;
        }

        /** withValues */
        @SafeVarargs
        public final class_5677<T> method_32624(T... values) {
            this.values = List.of(values);
            return this;
        }

        /** withInitialValue */
        public class_5677<T> method_32619(T value) {
            this.initialValue = value;
            return this;
        }

        /** create */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 caption, class_5678<T> onValueChange) {
            int index = Math.max(0, this.values.indexOf(this.initialValue));
            return new class_5676<>(x, y, width, height, caption, this.values, index, this.valueText, onValueChange);
        }
    }

    /** Stand-in for CycleButton.OnValueChange. */
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
