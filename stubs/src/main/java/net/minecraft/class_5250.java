// Stand-in for Minecraft's MutableComponent (intermediary class_5250): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A literal or a translatable text (resolved through the language on every getString) with appended siblings. */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    /** Styles are not printed in text mode, so the formatting is accepted and dropped. */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(key == null ? literal : class_1076.translate(key, args));
        for (class_2561 sibling : siblings) {
            text.append(sibling.getString());
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && Objects.equals(literal, other.literal) && Objects.equals(key, other.key)
                && Arrays.equals(args, other.args) && siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
