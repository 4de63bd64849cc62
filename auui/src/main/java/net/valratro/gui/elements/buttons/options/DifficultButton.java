package net.valratro.gui.elements.buttons.options;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4264;

/**
 * Steps through a fixed list of values on each press and shows "label: value", like the vanilla
 * cycle button. Each step calls the callback given to create with the new value.
 */
@Environment(EnvType.CLIENT)
public class DifficultButton<T> extends class_4264 {
    private final class_2561 label;
    private final List<T> values;
    private final Function<T, class_2561> valueStringifier;
    private final OnValueChange<T> onValueChange;
    private int index;
    private T value;

    private DifficultButton(int x, int y, int width, int height, class_2561 label, List<T> values, T initialValue, Function<T, class_2561> valueStringifier, OnValueChange<T> onValueChange) {
        super(x, y, width, height, class_2561.method_43473());
        this.label = label;
        this.values = values;
        this.valueStringifier = valueStringifier;
        this.onValueChange = onValueChange;
        // indexOf uses equals, so with duplicate entries the first match is picked. An initial
        // value missing from the list is replaced by the first entry.
        this.index = Math.max(0, values.indexOf(initialValue));
        this.value = values.get(this.index);
        this.updateMessage();
    }

    @Override
    public void method_25306() {
        // 核心循环切换逻辑: one step forward, wrapping to the first value after the last.
        this.index = (this.index + 1) % this.values.size();
        this.value = this.values.get(this.index);
        this.updateMessage();
        this.onValueChange.onValueChange(this, this.value);
    }

    private void updateMessage() {
        // 显示格式: "标签: 值"
        this.method_25355(class_2561.method_43473()
                .method_10852(this.label)
                .method_27693(": ")
                .method_10852(this.valueStringifier.apply(this.value)));
    }

    public static <T> Builder<T> builder(Function<T, class_2561> valueStringifier) {
        return new Builder<>(valueStringifier);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder<T> {
        private final Function<T, class_2561> valueStringifier;
        private List<T> values = List.of();
        private T initialValue;

        public Builder(Function<T, class_2561> valueStringifier) {
            this.valueStringifier = valueStringifier;
        }

        public Builder<T> withValues(T[] values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> withInitialValue(T value) {
            this.initialValue = value;
            return this;
        }

        /**
         * Rejects a missing or empty list, so built buttons always hold at least one value.
         */
        public DifficultButton<T> create(int x, int y, int width, int height, class_2561 label, OnValueChange<T> onValueChange) {
            if (this.values.isEmpty()) {
                throw new IllegalStateException("DifficultButton must have values!");
            }
            return new DifficultButton<>(x, y, width, height, label, this.values, this.initialValue, this.valueStringifier, onValueChange);
        }
    }

    @Environment(EnvType.CLIENT)
    public interface OnValueChange<T> {
        void onValueChange(DifficultButton<T> button, T value);
    }
}
