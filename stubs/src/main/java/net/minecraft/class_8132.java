// Stand-in for Minecraft's HeaderAndFooterLayout (intermediary class_8132): only what the mod calls (the footer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The whole screen: a header band, a footer band; footer elements are centred in the footer. */
public class class_8132 implements class_8133 {
    private final class_437 screen;
    private final List<class_8021> footer = new ArrayList<>();
    private int headerHeight;
    private final int footerHeight;

    public class_8132(class_437 screen) {
        this(screen, 33, 33);
    }

    public class_8132(class_437 screen, int headerHeight, int footerHeight) {
        this.screen = screen;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    /** addToFooter */
    public <T extends class_8021> T method_48996(T element) {
        this.footer.add(element);
        return element;
    }

    /** setHeaderHeight */
    public void method_48995(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /** getFooterHeight */
    public int method_48994() {
        return this.footerHeight;
    }

    /** getHeaderHeight */
    public int method_48998() {
        return this.headerHeight;
    }

    @Override
    public void method_48222() {
        int footerTop = this.screen.field_22790 - this.footerHeight;
        for (class_8021 element : this.footer) {
            element.method_48229((this.screen.field_22789 - element.method_25368()) / 2,
                    footerTop + (this.footerHeight - element.method_25364()) / 2);
        }
    }

    /** The layout always covers the screen. */
    @Override
    public void method_48229(int x, int y) {
    }

    @Override
    public int method_46426() {
        return 0;
    }

    @Override
    public int method_46427() {
        return 0;
    }

    @Override
    public int method_25368() {
        return this.screen.field_22789;
    }

    @Override
    public int method_25364() {
        return this.screen.field_22790;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        // Only footer elements are visited, because only a footer is kept here; Minecraft's
        // HeaderAndFooterLayout also visits its header and contents elements.
        for (class_8021 element : this.footer) {
            element.method_48206(visitor);
        }
    }
}
