// Stand-in for Minecraft's GuiEventListener (intermediary class_364): only what the mod and the host call.
package net.minecraft;

public interface class_364 {
    /** mouseClicked */
    default boolean method_25402(class_11909 event, boolean doubleClick) {
        return false;
    }

    /** mouseReleased */
    default boolean method_25406(class_11909 event) {
        return false;
    }

    /** keyPressed */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** isMouseOver */
    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    /** setFocused */
    default void method_25365(boolean focused) {
    }

    /** isFocused */
    default boolean method_25370() {
        return false;
    }
}
