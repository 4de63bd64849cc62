package net.valratro.gui.elements.buttons.options;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_347;
import net.minecraft.class_4185;

/**
 * The difficulty lock of the options screen: the vanilla lock icon button (20 wide, beside the
 * 135-wide difficulty button) under plain names.
 */
@Environment(EnvType.CLIENT)
public class LockButton extends class_347 {
    public LockButton(int x, int y, class_4185.class_4241 onPress) {
        super(x, y, onPress);
    }

    public void setLocked(boolean locked) {
        this.method_1895(locked);
    }

    public boolean isLocked() {
        return this.method_1896();
    }
}
