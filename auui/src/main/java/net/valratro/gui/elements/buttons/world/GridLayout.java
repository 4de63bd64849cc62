/*
 * Holds a column count, a gap and a top-left position for laying out cells that are each 100
 * pixels wide.
 */
package net.valratro.gui.elements.buttons.world;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class GridLayout {
    public final int columns;
    public final int spacing;
    public int x;
    public int y;

    public GridLayout(int columns, int spacing) {
        this.columns = columns;
        this.spacing = spacing;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getTotalWidth() {
        // 3 columns with spacing 10 give 3*110-10 = 320, since gaps fall only between cells.
        return columns * (100 + spacing) - spacing; // 计算总宽度
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
