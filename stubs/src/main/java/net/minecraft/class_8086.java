// Stand-in for Minecraft's GridLayoutTab (intermediary class_8086): only what the mod calls.
package net.minecraft;

public class class_8086 implements class_8087 {
    /** layout: what the tab shows */
    protected final class_7845 field_42139 = new class_7845();
    private final class_2561 title;

    public class_8086(class_2561 title) {
        this.title = title;
    }
}
