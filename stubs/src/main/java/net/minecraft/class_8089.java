// Stand-in for Minecraft's TabNavigationBar (intermediary class_8089): only what the mod calls.
package net.minecraft;

/** A 24 px bar across the top; the mod's tabs hold no widgets and the tab buttons are not drawn in text mode. */
public class class_8089 implements class_364, class_4068, class_6379 {
    private class_8089() {
    }

    /** builder */
    public static class_8090 method_48623(class_8088 tabManager, int width) {
        return new class_8090();
    }

    /** setWidth */
    public void method_48618(int width) {
    }

    /** arrangeElements */
    public void method_49613() {
    }

    /** selectTab */
    public void method_48987(int index, boolean playClickSound) {
    }

    /** getRectangle */
    public class_8030 method_48202() {
        return new class_8030(0, 24);
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Stand-in for TabNavigationBar.Builder. */
    public static class class_8090 {
        private class_8090() {
        }

        /** addTabs */
        public class_8090 method_48631(class_8087... tabs) {
            return this;
        }

        /** build */
        public class_8089 method_48627() {
            return new class_8089();
        }
    }
}
