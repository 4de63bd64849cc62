// Stand-in for the Mojang-named nested types of Minecraft's OptionInstance that the mod looks up by
// reflection; class_7172's own Enum extends one of them.
package net.minecraft.client;

import java.util.List;
import java.util.function.Supplier;

public final class OptionInstance {
    private OptionInstance() {
    }

    /** The value set of a cycling option; the mod reads {@code values}. */
    public static class Enum<T> {
        public final List<T> values;

        protected Enum(List<T> values) {
            this.values = values;
        }
    }

    /** Only loaded and tested with isInstance; no option uses it. */
    public static final class AltEnum<T> {
        private List<T> values;
    }

    /** Only loaded and tested with isInstance; no option uses it. */
    public static final class LazyEnum<T> {
        private Supplier<List<T>> values;
    }

    /** Only loaded and tested with isInstance; no option uses it. */
    public static final class SliderableEnum<T> {
        private List<T> values;
    }
}
