/*
 * Swaps the track and handle sprites of class_357 sliders for the mod's own when
 * changeVanillaButtonTextures is set in the config. Each overwritten method uses the same
 * selection condition in both branches and differs only in which sprite set it returns. The
 * shadowed value and canChangeValue give access to the slider's own state, and canChangeValue
 * takes part in both conditions.
 */
package net.valratro.gui.mixin.client.buttons;

import net.valratro.gui.config.ConfigManager;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@SuppressWarnings("all")
@Environment(EnvType.CLIENT)
@Mixin(class_357.class)
public abstract class AbstractSliderButtonMixin extends class_339 {
    /**
     * The four stock sprite ids, returned when the config flag is off.
     */
    @Unique
    private static final class_2960 SLIDER_SPRITE = class_2960.method_60656("widget/slider");
    @Unique
    private static final class_2960 HIGHLIGHTED_SPRITE = class_2960.method_60656("widget/slider_highlighted");
    @Unique
    private static final class_2960 SLIDER_HANDLE_SPRITE = class_2960.method_60656("widget/slider_handle");
    @Unique
    private static final class_2960 SLIDER_HANDLE_HIGHLIGHTED_SPRITE = class_2960.method_60656("widget/slider_handle_highlighted");
    /**
     * Shadowed under the target's runtime field names so the sprite selection reads the slider's
     * own state.
     */
    @Shadow(aliases = "field_22753")
    protected double value;
    @Shadow(aliases = "field_41796")
    private boolean canChangeValue;

    /**
     * The four sprite ids under the auui namespace, one for each stock id above.
     */
    @Unique
    private static final class_2960 SLIDER_SPRITE_AUUI = class_2960.method_60655("auui", "options/slider");
    @Unique
    private static final class_2960 HIGHLIGHTED_SPRITE_AUUI = class_2960.method_60655("auui", "options/slider_highlighted");
    @Unique
    private static final class_2960 SLIDER_HANDLE_SPRITE_AUUI = class_2960.method_60655("auui", "options/slider_handle");
    @Unique
    private static final class_2960 SLIDER_HANDLE_HIGHLIGHTED_SPRITE_AUUI = class_2960.method_60655("auui", "options/slider_handle_highlighted");

    public AbstractSliderButtonMixin(int x, int y, int width, int height, class_2561 component, double value) {
        super(x, y, width, height, component);
        this.value = value;
    }

    /**
     * The highlighted track is used only when method_37303 and method_25370 are both true and
     * canChangeValue is false. Any other combination gives the plain track.
     */
    @Overwrite
    private class_2960 method_52716() {
        if (ConfigManager.getConfig().changeVanillaButtonTextures){
            return this.method_37303() && this.method_25370() && !this.canChangeValue? HIGHLIGHTED_SPRITE_AUUI : SLIDER_SPRITE_AUUI;
        }
        else {
            return this.method_37303() && this.method_25370() && !this.canChangeValue? HIGHLIGHTED_SPRITE : SLIDER_SPRITE;
        }
    }

    /**
     * The highlighted handle is used when method_37303 is true and either field_22762 or
     * canChangeValue is set. While canChangeValue is true, the handle is highlighted but the track
     * is not.
     */
    @Overwrite
    private class_2960 method_52717() {
        if (ConfigManager.getConfig().changeVanillaButtonTextures){
            return this.method_37303() && (this.field_22762 || this.canChangeValue) ? SLIDER_HANDLE_HIGHLIGHTED_SPRITE_AUUI : SLIDER_HANDLE_SPRITE_AUUI;
        }
        else {
            return this.method_37303() && (this.field_22762 || this.canChangeValue) ? SLIDER_HANDLE_HIGHLIGHTED_SPRITE : SLIDER_HANDLE_SPRITE;
        }
    }
}
