/*
 * Wraps a ViewNode in a class_339 widget so it can sit among the game's widgets. The constructor
 * copies the node's bounds, active, visible and alpha into the widget. From then on the widget's
 * values win: each render copies them back onto the node before calling node.render. A click
 * refreshes the node's position before calling onClicked.
 */
package net.valratro.gui.elements;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class VanillaWidgetAdapter extends class_339 {
    private final ViewNode node;

    public VanillaWidgetAdapter(ViewNode node) {
        super(node.x, node.y, node.width, node.height, class_2561.method_43473());
        this.node = node;

        // 同步所有主要状态
        this.field_22763 = node.active;
        this.field_22764 = node.visible;
        this.method_25350(node.alpha);
    }

    /**
     * Values set directly on the node's bounds or flags are overwritten here on every frame, so
     * move or hide the node through the widget instead.
     */
    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 同步状态到 ViewNode
        this.node.x = this.method_46426();
        this.node.y = this.method_46427();
        this.node.width = this.method_25368();
        this.node.height = this.method_25364();
        this.node.active = this.field_22763;
        this.node.visible = this.field_22764;
        this.node.alpha = this.method_75798();
        this.node.focused = this.method_25370();

        this.node.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(class_11909 mousebuttonevent,
                                boolean doubleClick) {
        // 手动实现点击逻辑
        if (this.field_22763 && this.field_22764) {
            // Reached only when the widget is both active and visible. onClicked then runs only if
            // the pointer is inside and method_25351 accepts the button, so inactive or hidden
            // widgets never reach the node.
            boolean isMouseOver = this.method_25405(mousebuttonevent.comp_4798(), mousebuttonevent.comp_4799());
            if (isMouseOver && this.method_25351(mousebuttonevent.comp_4800())) {
                this.method_25354(class_310.method_1551().method_1483());

                // 同步最新位置后再触发点击
                this.node.x = this.method_46426();
                this.node.y = this.method_46427();
                this.node.onClicked(mousebuttonevent.method_74245());
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_25348(class_11909 mouseButtonEvent, boolean doubleClick) {
        // 空实现，实际的点击逻辑已经在 method_25402() 中处理，避免重复触发
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
        this.method_37021(narrationElementOutput);
    }
}
