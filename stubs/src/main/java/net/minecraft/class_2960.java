// Stand-in for Minecraft's ResourceLocation (intermediary class_2960): only what the mod calls.
package net.minecraft;

import java.util.Objects;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        // Unlike Minecraft, which throws on a namespace or path with characters it does not allow,
        // this stub accepts any strings.
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    /** namespace:path, as the frame prints it. */
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
