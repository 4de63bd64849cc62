/*
 * Abstract ViewNode that draws a button from DEFAULT_SPRITES and then hands text drawing to
 * renderContents, which subclasses override. render picks the sprite from active and
 * hovered-or-focused and tints it by alpha. It does nothing at all for an invisible node.
 */
package net.valratro.gui.elements.button;

import net.valratro.gui.Main;
import net.valratro.gui.elements.ButtonTextures;
import net.valratro.gui.elements.ViewNode;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7919;
import net.minecraft.class_9848;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public abstract class BaseDefaultButton extends ViewNode {
    protected static final ButtonTextures DEFAULT_SPRITES = new ButtonTextures(
        class_2960.method_60655(Main.MOD_ID, "button/default"),
        class_2960.method_60655(Main.MOD_ID, "button/default_disabled"),
        class_2960.method_60655(Main.MOD_ID, "button/default_highlighted")
    );

    protected final ButtonTextures textures;
    private class_2561 message;
    private @Nullable class_7919 tooltip;

    public BaseDefaultButton(int x, int y, int width, int height) {
        super(x, y, width, height);
        this.textures = DEFAULT_SPRITES;
    }

    @Override
    public void render(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        if (!this.visible) {
            return;
        }

        // hovered is refreshed only while rendering, and renderContents reads it right after this
        // to shift the text.
        this.hovered = this.isMouseOver(mouseX, mouseY);
        boolean isHighlighted = this.hovered || this.focused;

        int tint = class_9848.method_61317(this.alpha);

        guiGraphics.method_52707(
                class_10799.field_56883,
                this.textures.get(this.active, isHighlighted),
                this.x, this.y, this.width, this.height, tint
        );

        this.renderContents(guiGraphics, mouseX, mouseY, delta);
    }

    protected void renderContents(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // A null or empty message falls back to the literal text Button.
        class_2561 text = (this.message != null && !this.message.getString().isEmpty()) ? this.message : class_2561.method_43470("Button");

        class_310 minecraft = class_310.method_1551();
        class_327 font = minecraft.field_1772;

        int textWidth = font.method_27525(text);
        int textX = this.x + (this.width - textWidth) / 2;
        // Centres an 8-pixel line: for height 20 the text starts 6 pixels down, or 7 when hovered
        // or focused because of the shift below.
        int textY = this.y + (this.height - 8) / 2;

        if (this.hovered || this.focused) {
            textY += 1;
        }

        int color = (this.active) ? 0xFFFFFF : 0xA0A0A0;
        // Alpha 1.0 gives 255 in the top byte. The shadow gets a tenth of that, (int)(255 * 0.1) =
        // 25, so it stays faint.
        int alpha = (int)(255.0F * this.alpha) & 0xFF;
        color = (alpha << 24) | (color & 0x00FFFFFF);
        int shadowAlpha = (int)(alpha * 0.1F) & 0xFF;
        int shadowColor = (shadowAlpha << 24) | 0x000000;

        // The shadow is drawn first, one pixel down and right, so the main text lands on top of
        // it.
        guiGraphics.method_51439(font, text, textX + 1, textY + 1, shadowColor, false);
        guiGraphics.method_51439(font, text, textX, textY, color, false);
    }
}
