/*
 * A clickable widget built like RealmsButton: Builder collects the label, OnPress callback,
 * position, size, tooltip and narration hook, and build() creates the instance and then applies
 * the tooltip. Rendering draws a sprite from SPRITE tinted from field_22765 and then hands the
 * label to method_48589, which draws it through the inherited method_49604 instead of through its
 * own centering code. Clicks call the stored OnPress with this instance, and narration passes the
 * superclass message through the stored CreateNarration.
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
public class UpString extends class_4264 {
   /**
    * All three ids are the same, so method_52729 yields the same sprite whatever field_22763 and
    * method_25367() are. Any visible change between states has to come from the tint or the label.
    */
   private static final class_8666 SPRITE = new class_8666(class_2960.method_60655("auui", "great/select/air"), class_2960.method_60655("auui", "great/select/air"), class_2960.method_60655("auui", "great/select/air"));
   public static final int SMALL_WIDTH = 120;
   public static final int DEFAULT_WIDTH = 150;
   public static final int BIG_WIDTH = 200;
   public static final int DEFAULT_HEIGHT = 20;
   public static final int DEFAULT_SPACING = 8;

   @Override
   protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
      class_310 minecraft = class_310.method_1551();
      // The sprite is drawn before the label, so the label is not covered by it; both take their
      // color from field_22765.
      guiGraphics.method_52707(class_10799.field_56883, UpString.SPRITE.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
      int textColor = class_9848.method_71346(this.field_22765, -1);
      method_48589(guiGraphics, minecraft.field_1772, textColor);
   }

   public void method_48589(class_332 guiGraphics, class_327 font, int color) {
      // Label placement is left to method_49604 with the literal 2, unlike RealmsButton, which
      // computes its own offsets and bounds.
      method_49604(guiGraphics, font, 2, color);
   }

   /**
    * Returns the supplier's value unchanged, so the default narration is the superclass
    * method_25360 output.
    */
   protected static final CreateNarration DEFAULT_NARRATION = supplier -> supplier.get();
   protected final OnPress onPress;
   protected final CreateNarration createNarration;

   public static Builder builder(class_2561 message, OnPress onPress) {
      return new Builder(message, onPress);
   }

   protected UpString(int x, int y, int width, int height, class_2561 message, OnPress onPress, UpString.CreateNarration createNarration) {
      super(x, y, width, height, message);
      this.onPress = onPress;
      this.createNarration = createNarration;
   }

   public void method_25306() {
      // Passes this instance, so a shared OnPress can tell which button was pressed.
      this.onPress.onPress(this);
   }

   protected class_5250 method_25360() {
      // The superclass call sits in a Supplier, so a custom CreateNarration decides whether it
      // runs at all.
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
      void onPress(UpString button);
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
       * The defaults give a 150 by 20 button at 0,0 unless pos, size or bounds change them; bounds
       * is pos followed by size.
       */
      private int width = DEFAULT_WIDTH;
      private int height = DEFAULT_HEIGHT;
      private CreateNarration createNarration;

      public Builder(class_2561 message, OnPress onPress) {
         this.createNarration = UpString.DEFAULT_NARRATION;
         this.message = message;
         this.onPress = onPress;
      }

      public UpString.Builder pos(int x, int y) {
         this.x = x;
         this.y = y;
         return this;
      }

      public UpString.Builder width(int width) {
         this.width = width;
         return this;
      }

      public UpString.Builder size(int width, int height) {
         this.width = width;
         this.height = height;
         return this;
      }

      public UpString.Builder bounds(int x, int y, int width, int height) {
         return this.pos(x, y).size(width, height);
      }

      public UpString.Builder tooltip(@Nullable class_7919 tooltip) {
         this.tooltip = tooltip;
         return this;
      }

      public UpString.Builder createNarration(UpString.CreateNarration createNarration) {
         this.createNarration = createNarration;
         return this;
      }

      public UpString build() {
         UpString button = new UpString(this.x, this.y, this.width, this.height, this.message, this.onPress, this.createNarration);
         // The tooltip is set only after construction and stays null if tooltip() was never
         // called.
         button.method_47400(this.tooltip);
         return button;
      }
   }
}
