/*
 * Intercepts the button factory calls in class_433's createPauseMenu so the options entry can open
 * the mod's SettingsScreen. Each openScreenButton call there goes through
 * redirectOpenScreenButton, which compares the label with OPTIONS, chooses a screen supplier, and
 * builds the button with its own openScreenButton copy.
 */
package net.valratro.gui.mixin.client.screen.options;

import java.util.function.Supplier;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.screens.SettingsScreen;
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

@SuppressWarnings("all")
@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class GameMenuMixin extends class_437 {
    private static final class_2561 OPTIONS = class_2561.method_43471("menu.options");
    private static final class_2561 GAME = class_2561.method_43471("menu.game");
    private static final class_2561 PAUSED = class_2561.method_43471("menu.paused");
    private final boolean showPauseMenu;
    private class_4185 disconnectButton;
    protected GameMenuMixin(boolean bl) {
        super(bl ? GAME : PAUSED);
        this.showPauseMenu = bl;
    }

    @Redirect(method = "createPauseMenu",at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/PauseScreen;openScreenButton(Lnet/minecraft/network/chat/Component;Ljava/util/function/Supplier;)Lnet/minecraft/client/gui/components/Button;"))
    private class_4185 redirectOpenScreenButton(class_433 instance, class_2561 component, Supplier<class_437> supplier) {
        // Labels are compared with equals, so only the button whose text equals the menu.options
        // translatable is rerouted, and both operands of & are evaluated on each call. The pause
        // screen instance is passed as the parent of the new screen.
        if (component.equals(OPTIONS) & ConfigManager.getConfig().renderAuuiOptions) {
            return this.openScreenButton(component, () -> new SettingsScreen(instance, this.field_22787.field_1690));
        } else if (component.equals(OPTIONS)){
            return this.openScreenButton(component, () -> new class_429(instance, this.field_22787.field_1690));
        }
        // Every other button keeps the supplier it was created with.
        return this.openScreenButton(component, supplier);
    }

    @Unique
    private class_4185 openScreenButton(class_2561 component, Supplier<class_437> supplier) {
        // The supplier is called on each click, so every press opens a newly created screen. The
        // button width is fixed at 98.
        return class_4185.method_46430(component, (button) -> {
            this.field_22787.method_1507(supplier.get());
        }).method_46432(98).method_46431();
    }
}
