/*
 * A button that steps through a fixed list of values, shows "label: value" and hands each newly
 * chosen value to a callback. Buttons come from two places. The Builder insists on a non-empty
 * list and settles the starting value. create takes the label, values, current value and
 * write-back from a class_7172 through GetOptions. index and value are kept in step: the
 * constructor, onClicked and setValue each set both together.
 */
package net.valratro.gui.elements.button;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.valratro.gui.util.GetOptions;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public class CycleDefaultButton<T> extends BaseDefaultButton {
    private final class_2561 label;
    /**
     * Set by the constructor, onClicked and setValue to the position of value in values; the
     * constructor leaves -1 only for an empty list.
     */
    private int index;
    private T value;
    private final List<T> values;
    private final Function<T, class_2561> valueStringifier;
    private final Consumer<T> onValueChange;
    private final Supplier<T> defaultValueSupplier;

    private CycleDefaultButton(int x, int y, int width, int height,
                               class_2561 label,
                               List<T> values,
                               T initialValue,
                               Supplier<T> defaultValueSupplier,
                               Function<T, class_2561> valueStringifier,
                               Consumer<T> onValueChange) {
        super(x, y, width, height);
        this.label = label;
        this.values = values;
        this.value = initialValue;
        this.defaultValueSupplier = defaultValueSupplier;
        this.valueStringifier = valueStringifier;
        this.onValueChange = onValueChange;
        // indexOf compares with equals. A starting value missing from a non-empty list is replaced
        // by the first element, e.g. values [A, B] with start C gives index 0 and value A.
        this.index = values.indexOf(initialValue);

        if (this.index == -1 && !values.isEmpty()) {
            this.index = 0;
            this.value = values.get(0);
        }
    }

    // 重写渲染内容方法以实现循环按钮效果
    @Override
    protected void renderContents(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // 显示格式: "标签: 值"
        class_2561 displayValue = this.valueStringifier.apply(this.value);
        // The text is built fresh each frame from label, ": " and the stringified value, so a
        // value changed by setValue shows on the next draw.
        class_2561 finalMessage = class_2561.method_43473()
                .method_10852(this.label)
                .method_27693(": ")
                .method_10852(displayValue);

        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;

        int textWidth = font.method_27525(finalMessage);
        int textX = this.x + (this.width - textWidth) / 2;
        int textY = this.y + (this.height - 8) / 2;

        if (this.hovered || this.focused) {
            textY += 1;
        }

        int color = this.active ? 0xFFFFFF : 0xA0A0A0;
        int alpha = (int)(255.0F * this.alpha) & 0xFF;
        color = (alpha << 24) | (color & 0x00FFFFFF);
        // The shadow gets a tenth of the text alpha, as in the base button.
        int shadowAlpha = (int)(alpha * 0.1F) & 0xFF;
        int shadowColor = (shadowAlpha << 24) | 0x000000;

        guiGraphics.method_51439(font, finalMessage, textX + 1, textY + 1, shadowColor, false);
        guiGraphics.method_51439(font, finalMessage, textX, textY, color, false);
    }

    // 核心循环切换逻辑
    @Override
    protected void onClicked(int button) {
        // Clicks on an inactive button or an empty list change nothing and fire no callback.
        if (this.values.isEmpty() || !this.active) return;

        int direction = 1; // 向前切换

        // 计算新的索引
        this.index = (this.index + direction) % this.values.size();
        T newValue = this.values.get(this.index);
        this.value = newValue;

        // 触发回调
        if (this.onValueChange != null) {
            this.onValueChange.accept(newValue);
        }
    }

    // Getter 和 Setter
    public T getValue() { return this.value; }
    /**
     * A value not in the list is ignored silently. Unlike a click, this never calls onValueChange.
     */
    public void setValue(T value) {
        int newIndex = this.values.indexOf(value);
        if (newIndex != -1) {
            this.index = newIndex;
            this.value = value;
        }
    }
    /**
     * For buttons from create the supplier is wrapper::get, so reset re-reads whatever the wrapper
     * reports at that moment. Like setValue, it fires no callback.
     */
    public void resetValue() {
        if (this.defaultValueSupplier != null) {
            this.setValue(this.defaultValueSupplier.get());
        }
    }

    // 建造者模式
    @Environment(EnvType.CLIENT)
    public static class Builder<T> {
        private final Function<T, class_2561> valueStringifier;
        private final Supplier<T> defaultValueSupplier;
        private List<T> values = null;
        private T initialValue = null;
        /**
         * Starts as a no-op, so the callback stays non-null unless onUpdate is given null.
         */
        private Consumer<T> onUpdate = value -> {};

        public Builder(Function<T, class_2561> valueStringifier, Supplier<T> defaultValueSupplier) {
            this.valueStringifier = valueStringifier;
            this.defaultValueSupplier = defaultValueSupplier;
        }

        public Builder(Function<T, class_2561> valueStringifier, T defaultValue) {
            // Wraps the fixed default in a supplier that always returns it.
            this(valueStringifier, () -> defaultValue);
        }

        public Builder<T> withValues(List<T> values) {
            this.values = values;
            return this;
        }

        public Builder<T> withInitialValue(T value) {
            this.initialValue = value;
            return this;
        }

        public Builder<T> onUpdate(Consumer<T> onUpdate) {
            this.onUpdate = onUpdate;
            return this;
        }

        public CycleDefaultButton<T> build(int x, int y, int width, int height, class_2561 label) {
            // A missing or empty list is refused here, so a built button starts with at least one
            // value.
            if (this.values == null || this.values.isEmpty()) {
                throw new IllegalStateException("CycleButton must have values!");
            }

            // The starting value comes from the explicit initial value, then the default supplier,
            // then the first element; e.g. with no initial value and a supplier returning null,
            // values.get(0) is picked. The choice is stored in the builder, so later build calls
            // reuse it. A supplier value missing from the list is replaced by the constructor.
            if (this.initialValue == null) {
                this.initialValue = this.defaultValueSupplier.get();
                if (this.initialValue == null) {
                    this.initialValue = this.values.get(0);
                }
            }

            return new CycleDefaultButton<>(
                    x, y, width, height,
                    label,
                    this.values,
                    this.initialValue,
                    this.defaultValueSupplier,
                    this.valueStringifier,
                    this.onUpdate
            );
        }
    }

    // 静态构建器入口
    public static <T> Builder<T> builder(Function<T, class_2561> valueStringifier, Supplier<T> defaultValueSupplier) {
        return new Builder<>(valueStringifier, defaultValueSupplier);
    }

    public static <T> Builder<T> builder(Function<T, class_2561> valueStringifier, T defaultValue) {
        return new Builder<>(valueStringifier, defaultValue);
    }

    // 从选项创建按钮
    public static <T> CycleDefaultButton<T> create(int x, int y, int width, int height, class_7172<T> option) {
        // 使用包装类访问字段
        GetOptions<T> wrapper = new GetOptions<>(option);

        // Label, values, starting value and write-back all go through GetOptions, and each new
        // value picked by a click is passed to wrapper.set.
        return new CycleDefaultButton<>(
                x, y, width, height,
                wrapper.getLabel(),
                wrapper.getValues(),
                wrapper.get(),
                wrapper::get,
                val -> {
                    // 使用反射访问toString字段
                    try {
                        // This runs every time the value is drawn, i.e. every frame, and reads
                        // the field by the game's runtime name. If the lookup or call fails, the
                        // value's own toString is shown and a stack trace is printed on each draw.
                        Field toStringField = class_7172.class.getDeclaredField("field_37864");
                        toStringField.setAccessible(true);
                        Function<T, class_2561> toString = (Function<T, class_2561>) toStringField.get(option);
                        return toString.apply(val);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 回退方案：使用toString
                        return class_2561.method_43470(val.toString());
                    }
                },
                wrapper::set
        );
    }
}
