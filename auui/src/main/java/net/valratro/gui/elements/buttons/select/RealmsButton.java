/*
 * A clickable widget that draws one of three sprites and a centered, clipped label, and hands
 * clicks and narration to callbacks given at construction. Instances come from Builder: builder()
 * captures the label and OnPress, the chained setters fill in position, size, tooltip and
 * CreateNarration, and build() calls the protected constructor and then applies the tooltip. At
 * render time method_48579 draws the sprite and derives the text color, then method_48589 computes
 * the vertical text offset and renderAdaptiveScrollingString computes the horizontal one. The
 * onPress and createNarration fields are final, so a built button keeps its callbacks for its
 * whole life.
 */
package net.valratro.gui.elements.buttons.select;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_5250;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class RealmsButton extends class_4264 {
   /**
    * Three sprite ids; method_48579 passes field_22763 and method_25367() to method_52729 to pick
    * one of them each frame.
    */
   private static final class_8666 SPRITE = new class_8666(class_2960.method_60655("auui", "great/select/realms"), class_2960.method_60655("auui", "great/select/select_disabled"), class_2960.method_60655("auui", "great/select/realms_highlighted"));
   public static final int SMALL_WIDTH = 120;
   public static final int DEFAULT_WIDTH = 150;
   public static final int BIG_WIDTH = 200;
   public static final int DEFAULT_HEIGHT = 20;
   public static final int DEFAULT_SPACING = 8;

   @Override
   protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
      class_310 minecraft = class_310.method_1551();
      // The sprite and the text both take their color from field_22765, so a change to that field
      // affects both together.
      guiGraphics.method_52707(class_10799.field_56883, RealmsButton.SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
      int textColor = class_9848.method_71346(this.field_22765, -1);
      method_48589(guiGraphics, minecraft.field_1772, textColor);
   }

   public void method_48589(class_332 guiGraphics, class_327 font, int color) {
      // The offset is the height minus 8 minus 9. At the default height of 20 the text sits 3
      // below the button top, and a height under 17 makes the offset negative, so the text starts
      // above the button.
      int textOffsetY = this.method_25364() - 8 - 9;
      renderAdaptiveScrollingString(guiGraphics, font, color, textOffsetY);
   }

   /**
    * 将文本渲染在中间
    */
   private void renderAdaptiveScrollingString(class_332 guiGraphics, class_327 font, int color, int textOffsetY) {
      int textWidth = font.method_27525(this.method_25369());
      int availableWidth = this.method_25368();
      // This is half the gap between the button width and the text width. For example, width 150
      // and text 60 give 45. Text wider than the button would give a negative value, so it is
      // clamped to 0: the text then starts at the left edge and overruns on the right.
      int centeredX = Math.max(0, (availableWidth - textWidth) / 2);

      // The bounds are inset 4 on each side and span the full height. They are released after
      // drawing, so the two calls must stay paired.
      guiGraphics.method_44379(this.method_46426() + 4, this.method_46427(), this.method_46426() + this.method_25368() - 4, this.method_46427() + this.method_25364());
      guiGraphics.method_51439(font, this.method_25369(), this.method_46426() + centeredX, this.method_46427() + textOffsetY, color, false);
      guiGraphics.method_44380();
   }
   /**
    * Passes the supplier's value straight through, so a button built without createNarration
    * narrates exactly what the superclass method_25360 returns.
    */
   protected static final RealmsButton.CreateNarration DEFAULT_NARRATION = supplier -> supplier.get();
   protected final RealmsButton.OnPress onPress;
   protected final RealmsButton.CreateNarration createNarration;

   public static RealmsButton.Builder builder(class_2561 message, RealmsButton.OnPress onPress) {
      return new RealmsButton.Builder(message, onPress);
   }

   protected RealmsButton(int x, int y, int width, int height, class_2561 message, RealmsButton.OnPress onPress, RealmsButton.CreateNarration createNarration) {
      super(x, y, width, height, message);
      this.onPress = onPress;
      this.createNarration = createNarration;
   }

   /**
    * Hands this button itself to the callback, so one shared OnPress can tell which button fired.
    */
   public void method_25306() {
      this.onPress.onPress(this);
   }

   protected class_5250 method_25360() {
      // The superclass narration is wrapped in a Supplier, so a custom CreateNarration can use it,
      // decorate its result, or skip it so that it is never built.
      return this.createNarration.createNarrationMessage(() -> {
         return super.method_25360();
      });
   }

   public void method_47399(class_6382 builder) {
      this.method_37021(builder);
   }

   @Environment(EnvType.CLIENT)
   public interface CreateNarration {
      class_5250 createNarrationMessage(Supplier<class_5250> narrationMessageFactory);
   }

   @Environment(EnvType.CLIENT)
   public interface OnPress {
      void onPress(RealmsButton button);
   }

   @Environment(EnvType.CLIENT)
   public static class Builder {
      private final class_2561 message;
      private final OnPress onPress;
      @Nullable
      private class_7919 tooltip;
      private int x;
      private int y;
      /**
       * Width and height start at 150 and 20, and x and y stay 0 unless pos or bounds is called.
       */
      private int width = DEFAULT_WIDTH;
      private int height = DEFAULT_HEIGHT;
      private RealmsButton.CreateNarration createNarration;

      public Builder(class_2561 message, RealmsButton.OnPress onPress) {
         // The default narration is set here, so createNarration(...) only needs to be called to
         // replace it.
         this.createNarration = RealmsButton.DEFAULT_NARRATION;
         this.message = message;
         this.onPress = onPress;
      }

      public RealmsButton.Builder pos(int x, int y) {
         this.x = x;
         this.y = y;
         return this;
      }

      public RealmsButton.Builder width(int width) {
         this.width = width;
         return this;
      }

      public RealmsButton.Builder size(int width, int height) {
         this.width = width;
         this.height = height;
         return this;
      }

      public RealmsButton.Builder bounds(int x, int y, int width, int height) {
         // This equals pos followed by size, so a later width() call still overrides the width
         // given here.
         return this.pos(x, y).size(width, height);
      }

      public RealmsButton.Builder tooltip(@Nullable class_7919 tooltip) {
         this.tooltip = tooltip;
         return this;
      }

      public RealmsButton.Builder createNarration(RealmsButton.CreateNarration createNarration) {
         this.createNarration = createNarration;
         return this;
      }

      public RealmsButton build() {
         RealmsButton button = new RealmsButton(this.x, this.y, this.width, this.height, this.message, this.onPress, this.createNarration);
         // The constructor takes no tooltip, so it is applied afterwards; an unset tooltip is
         // passed on as null.
         button.method_47400(this.tooltip);
         return button;
      }
   }
}
