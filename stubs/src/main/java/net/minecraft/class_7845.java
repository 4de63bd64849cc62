// Stand-in for Minecraft's GridLayout (intermediary class_7845): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Holds its children; nothing in the stand-in lays out or shows a tab's grid. */
public class class_7845 {
    private final List<class_8021> children = new ArrayList<>();

    /** addChild at a row and column; the cell is not kept. */
    public <T extends class_8021> T method_46452(T child, int row, int column) {
        this.children.add(child);
        return child;
    }
}
