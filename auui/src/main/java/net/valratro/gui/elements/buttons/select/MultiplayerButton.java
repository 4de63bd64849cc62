package net.valratro.gui.elements.buttons.select;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

/**
 * Multiplayer tile of the game selection screen, in the pattern of RealmsButton: a large sprite
 * with its label clipped inside the tile near the bottom edge. The screen switches field_22763
 * off when multiplayer is not allowed.
 */
@Environment(EnvType.CLIENT)
public class MultiplayerButton extends class_4264 {
   /**
    * The three ids go in this order, and method_52729 picks one from field_22763 and
    * method_25367(), so the disabled id is shared with the other select sprites.
    */
   private static final class_8666 SPRITE = new class_8666(class_2960.method_60655("auui", "great/select/multiplayer"), class_2960.method_60655("auui", "great/select/select_disabled"), class_2960.method_60655("auui", "great/select/multiplayer_highlighted"));

   @Override
   protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
      class_310 minecraft = class_310.method_1551();
      // The sprite and the text both take their color from field_22765, so a change to that field
      // affects both together.
      guiGraphics.method_52707(class_10799.field_56883, MultiplayerButton.SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
      int textColor = class_9848.method_71346(this.field_22765, -1);
      method_48589(guiGraphics, minecraft.field_1772, textColor);
   }

   public void method_48589(class_332 guiGraphics, class_327 font, int color) {
      // This is the text's offset from the button's top edge, not a center: for a 100-high tile it
      // is 100 - 8 - 9 = 83.
      int textOffsetY = this.method_25364() - 8 - 9;
      renderAdaptiveScrollingString(guiGraphics, font, color, textOffsetY);
   }

   /**
    * 将文本渲染在中间
    */
   private void renderAdaptiveScrollingString(class_332 guiGraphics, class_327 font, int color, int textOffsetY) {
      int textWidth = font.method_27525(this.method_25369());
      int availableWidth = this.method_25368();
      // Integer halving with a floor of 0, so text wider than the tile starts at its left edge.
      int centeredX = Math.max(0, (availableWidth - textWidth) / 2);

      // The bounds are inset 4 on each side and span the full height. They are released after
      // drawing, so the two calls must stay paired.
      guiGraphics.method_44379(this.method_46426() + 4, this.method_46427(), this.method_46426() + this.method_25368() - 4, this.method_46427() + this.method_25364());
      guiGraphics.method_51439(font, this.method_25369(), this.method_46426() + centeredX, this.method_46427() + textOffsetY, color, false);
      guiGraphics.method_44380();
   }

   protected final MultiplayerButton.OnPress onPress;

   public static MultiplayerButton.Builder builder(class_2561 message, MultiplayerButton.OnPress onPress) {
      return new MultiplayerButton.Builder(message, onPress);
   }

   protected MultiplayerButton(int x, int y, int width, int height, class_2561 message, MultiplayerButton.OnPress onPress) {
      super(x, y, width, height, message);
      this.onPress = onPress;
   }

   public void method_25306() {
      this.onPress.onPress(this);
   }

   @Environment(EnvType.CLIENT)
   public interface OnPress {
      void onPress(MultiplayerButton button);
   }

   @Environment(EnvType.CLIENT)
   public static class Builder {
      private final class_2561 message;
      private final OnPress onPress;
      private int x;
      private int y;
      private int width;
      private int height;

      public Builder(class_2561 message, MultiplayerButton.OnPress onPress) {
         this.message = message;
         this.onPress = onPress;
      }

      public MultiplayerButton.Builder bounds(int x, int y, int width, int height) {
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
         return this;
      }

      public MultiplayerButton build() {
         return new MultiplayerButton(this.x, this.y, this.width, this.height, this.message, this.onPress);
      }
   }
}
