/*
 * Wraps one class_7172 instance and exposes its value, label, display text, list of allowed values
 * and tooltip. get and set call the wrapped object's own methods, and the other accessors read its
 * private fields through Field handles that the static initializer resolves once and every
 * instance shares. set also notifies an optional listener registered through setOnCustomChange.
 * Each reflective accessor catches any exception, prints it and returns a fallback: an "Error"
 * text, an empty list or null.
 */
package net.valratro.gui.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class GetOptions<T> {
    /**
     * Fixed at construction; every accessor reads from or calls into this instance.
     */
    private final class_7172<T> original;
    /**
     * Null until setOnCustomChange is called, and set skips notification while it is null.
     */
    private Consumer<T> customChangeListener;

    private static Field captionField;
    private static Field valuesField;
    private static Field tooltipField;
    private static Field toStringField;

    static {
        // The fields go by the game's runtime names. Each lookup stands alone: one that throws
        // leaves only its own field null, and the accessors that read it fall back.
        // 获取 caption 字段
        captionField = lookupField("field_38280");
        valuesField = lookupField("field_37865");
        tooltipField = lookupField("field_37863");
        toStringField = lookupField("field_37864");
    }

    /**
     * Searches only fields declared on class_7172 itself, not inherited ones, and returns null
     * after printing the trace when none has that name.
     */
    private static Field lookupField(String name) {
        try {
            Field field = class_7172.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }

    public GetOptions(class_7172<T> original) {
        this.original = original;
    }

    public T get() {
        return original.method_41753();
    }

    /**
     * The listener runs after the wrapped object has been given the value, and it receives the
     * argument itself, not what get returns afterwards.
     */
    public void set(T value) {
        original.method_41748(value);
        if (customChangeListener != null) {
            customChangeListener.accept(value);
        }
    }

    public class_2561 getLabel() {
        try {
            // A null field handle throws NullPointerException here and a wrong type throws
            // ClassCastException; both reach the catch below.
            return (class_2561) captionField.get(original);
        } catch (Exception e) {
            e.printStackTrace();
            return class_2561.method_43470("Error");
        }
    }

    public class_2561 getDisplayMessage() {
        try {
            // The stored function is applied to the current value, so the text follows the value
            // at call time.
            Function<T, class_2561> toString = (Function<T, class_2561>) toStringField.get(original);
            return toString.apply(this.get());
        } catch (Exception e) {
            e.printStackTrace();
            return class_2561.method_43470("Error");
        }
    }

    /**
     * The value set is matched against four nested classes in order, and the first match decides
     * how the list is read. A value set that is null or of an unmatched type, or any reflective
     * failure, gives an empty immutable list.
     */
    public List<T> getValues() {
        try {
            Object valueSet = valuesField.get(original);

            // All four classes are loaded before any test, so if any one is missing the method
            // returns the empty list even when the value set is of another type.
            Class<?> enumClass = Class.forName("net.minecraft.client.OptionInstance$Enum");
            Class<?> altEnumClass = Class.forName("net.minecraft.client.OptionInstance$AltEnum");
            Class<?> lazyEnumClass = Class.forName("net.minecraft.client.OptionInstance$LazyEnum");
            Class<?> sliderableEnumClass = Class.forName("net.minecraft.client.OptionInstance$SliderableEnum");

            if (enumClass.isInstance(valueSet)) {
                Field enumValuesField = enumClass.getDeclaredField("values");
                enumValuesField.setAccessible(true);
                return (List<T>) enumValuesField.get(valueSet);
            } else if (altEnumClass.isInstance(valueSet)) {
                Field enumValuesField = altEnumClass.getDeclaredField("values");
                enumValuesField.setAccessible(true);
                return (List<T>) enumValuesField.get(valueSet);
            } else if (lazyEnumClass.isInstance(valueSet)) {
                Field lazyValuesField = lazyEnumClass.getDeclaredField("values");
                lazyValuesField.setAccessible(true);
                // This supplier is called on every call, so successive calls may return different
                // lists.
                Supplier<List<T>> supplier = (Supplier<List<T>>) lazyValuesField.get(valueSet);
                return supplier.get();
            } else if (sliderableEnumClass.isInstance(valueSet)) {
                Field sliderableValuesField = sliderableEnumClass.getDeclaredField("values");
                sliderableValuesField.setAccessible(true);
                return (List<T>) sliderableValuesField.get(valueSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Looks up apply(Object) on the nested interface and invokes it on the stored supplier with
     * the current value. It returns null on failure, unlike the text accessors.
     */
    public class_7919 getTooltip() {
        try {
            // Access the TooltipSupplier interface via reflection
            Class<?> tooltipSupplierClass = Class.forName("net.minecraft.class_7172$class_7277");

            // Get the tooltip supplier instance from the original object
            Object tooltipSupplier = tooltipField.get(original);

            // Invoke the 'apply' method of the TooltipSupplier
            Method applyMethod = tooltipSupplierClass.getDeclaredMethod("apply", Object.class);

            return (class_7919) applyMethod.invoke(tooltipSupplier, get());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns notification off.
     */
    public void setOnCustomChange(Consumer<T> listener) {
        this.customChangeListener = listener;
    }

    /**
     * Changes made through the returned object bypass the custom listener.
     */
    public class_7172<T> asOriginal() {
        return original;
    }
}
