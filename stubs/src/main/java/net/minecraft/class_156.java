// Stand-in for Minecraft's Util (intermediary class_156): only what the mod calls.
package net.minecraft;

public class class_156 {
    private class_156() {
    }

    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }

    public static class_158 method_668() {
        return class_158.HOST;
    }

    /** Stand-in for Util.OS: the one platform here prints `open <url>` instead of opening it. */
    public enum class_158 {
        HOST;

        public void method_670(String url) {
            System.out.println("open " + url);
        }
    }
}
