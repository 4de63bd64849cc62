/*
 * Rebuilds every button that class_433's method_20543 creates through method_47900, so each label
 * gets its own click handler from openScreenButton. The button whose label equals OPTIONS opens
 * SettingsScreen or class_429, chosen by the renderAuuiOptions config flag. Every other label
 * keeps its original supplier. The flag is read each time a button is built.
 */
package net.valratro.gui.mixin.client.screen.options;

import java.util.function.Supplier;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.elements.screen.SettingsScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class GameMenuMixin extends class_437 {

    /**
     * Matched with equals against each label passed to the redirect, so only an equal label takes
     * either options branch.
     */
    private static final class_2561 OPTIONS = class_2561.method_43471("menu.options");
    private static final class_2561 GAME = class_2561.method_43471("menu.game");
    private static final class_2561 PAUSED = class_2561.method_43471("menu.paused");

    private final boolean showPauseMenu;
    private class_4185 disconnectButton;

    /**
     * The final field must be assigned for this class to compile. The title follows showPauseMenu.
     */
    protected GameMenuMixin(boolean showPauseMenu) {
        super(showPauseMenu ? GAME : PAUSED);
        this.showPauseMenu = showPauseMenu;
    }

    @Unique
    private class_4185 openScreenButton(class_2561 component, Supplier<class_437> supplier) {
        // Each click calls supplier.get() again and passes the result to method_1507 on
        // field_22787, so every click builds a new screen instance.
        return class_4185.method_46430(component, button -> {
            this.field_22787.method_1507(supplier.get());
        }).method_46432(98).method_46431();
    }

    /**
     * The original method_47900 call is replaced outright, so only the buttons built here reach
     * method_20543.
     */
    @Redirect(method = "method_20543", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_433;method_47900(Lnet/minecraft/class_2561;Ljava/util/function/Supplier;)Lnet/minecraft/class_4185;"))
    private class_4185 redirectOpenScreenButton(class_433 instance, class_2561 component, Supplier<class_437> supplier) {
        // Buttons are told apart only by their label text. The non-short-circuit & still reads the
        // config for every other label.
        if (component.equals(OPTIONS) & ConfigManager.getConfig().renderAuuiOptions) {
            return this.openScreenButton(component, () -> {
                // The pause screen instance becomes the parent of the opened screen.
                return new SettingsScreen(instance, this.field_22787.field_1690);
            });
        } else if (component.equals(OPTIONS)) {
            // With the flag off, the options label opens a class_429 built from instance and
            // field_1690, and the incoming supplier is ignored.
            return this.openScreenButton(component, () -> {
                return new class_429(instance, this.field_22787.field_1690);
            });
        } else {
            // Labels other than OPTIONS keep the supplier from method_20543 unchanged.
            return this.openScreenButton(component, supplier);
        }
    }
}
