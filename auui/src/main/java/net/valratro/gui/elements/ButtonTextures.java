/*
 * Holds a sprite identifier for each combination of active and hovered-or-focused, and get picks
 * one from those two flags; the shorter constructors reuse sprites for the states they leave out.
 */
package net.valratro.gui.elements;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(value= EnvType.CLIENT)
public record ButtonTextures(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
   public ButtonTextures(class_2960 allInOne) {
      this(allInOne, allInOne, allInOne, allInOne);
   }

   public ButtonTextures(class_2960 enabled, class_2960 disabled) {
      this(enabled, disabled, enabled, disabled);
   }

   /**
    * With three sprites, a disabled button shows the same sprite whether it is focused or not.
    */
   public ButtonTextures(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused) {
      this(enabled, disabled, enabledFocused, disabled);
   }

   public class_2960 get(boolean isActive, boolean isHoveredOrFocused) {
      if (isActive) {
         return isHoveredOrFocused ? this.enabledFocused : this.enabled;
      }
      return isHoveredOrFocused ? this.disabledFocused : this.disabled;
   }
}
