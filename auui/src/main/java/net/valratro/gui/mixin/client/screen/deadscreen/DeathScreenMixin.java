/*
 * Replaces the init of class_418 with two custom buttons: a respawn button that calls method_7331
 * on the client player and then disables itself, and a button that disconnects from the level and
 * opens class_442. The injection cancels at HEAD, so none of the target's own init body runs, and
 * this handler rebuilds the buttons and the score text each time. respawnButtons is cleared on
 * every init and is the only list that setButtonsActive touches.
 */
package net.valratro.gui.mixin.client.screen.deadscreen;

import com.google.common.collect.Lists;

import java.util.List;

import net.valratro.gui.elements.buttons.deadscreen.ExitButton;
import net.valratro.gui.elements.buttons.deadscreen.RespawnButton;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_418.class)
public class DeathScreenMixin extends class_437 {
    @Shadow
    private int field_2451;

    @Shadow
    private final class_2561 field_2450;

    @Shadow
    private boolean field_18974;

    @Shadow
    private class_2561 field_26537;

    private final List<RespawnButton> respawnButtons = Lists.newArrayList();

    private final List<ExitButton> exitToTitleButton = Lists.newArrayList();

    /**
     * Mixin does not copy a mixin's constructor into the target, so this body exists only to
     * satisfy the compiler; the target's own constructor sets these fields.
     */
    protected DeathScreenMixin(@Nullable class_2561 component, boolean hardcore) {
        super(class_2561.method_43471(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));

        this.field_22787 = class_310.method_1551();
        this.field_2450 = component;
        this.field_18974 = hardcore;
    }

    @Inject(method = "method_25426", at = @At("HEAD"), cancellable = true)
    private void onInit(CallbackInfo ci) {
        // Cancelling before any other step means everything the original init would set up must be
        // recreated below.
        ci.cancel();

        // Clear the tracked respawn buttons
        this.respawnButtons.clear();

        // Reset the delay ticker
        this.field_2451 = 0;

        // Set the translation based on whether the player is hardcore
        class_2561 component = this.field_18974
                ? class_2561.method_43471("deathScreen.spectate")
                : class_2561.method_43471("deathScreen.respawn");

        // Add the respawn button
        this.respawnButtons.add(this.method_37063(RespawnButton.builder(component,
                        button -> {
                            this.field_22787.field_1724.method_7331();
                            // Disabling on the first click keeps a second click from calling
                            // method_7331 again.
                            button.field_22763 = false;
                        })
                .bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 122, 120, 20)
                .build()));

        // Sits 24 pixels below the respawn button; both are 120 wide and centred, so a width of
        // 400 puts each at x = 200-60 = 140.
        this.exitToTitleButton.add(this.method_37063(ExitButton.builder(class_2561.method_43471("deathScreen.titleScreen"),
                        button -> this.exitWorld())
                .bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 146, 120, 20)
                .build()));

        // Only the buttons in respawnButtons are toggled; the title-screen button keeps its built
        // state.
        this.setButtonsActive(true);

        // Update the score text
        this.field_26537 = class_2561.method_43469("deathScreen.score.value",
                class_2561.method_43470(Integer.toString(
                        this.field_22787.field_1724.method_7272())
                ).method_27692(class_124.field_1054));
    }

    // Set the active state of the buttons
    private void setButtonsActive(boolean active) {
        for (RespawnButton button : this.respawnButtons) {
            button.field_22763 = active;
        }
    }

    private void exitWorld() {
        // Disconnect the client level
        if (this.field_22787.field_1687 != null) {
            // Only disconnects a level that exists; the next two calls run either way, in this
            // order.
            this.field_22787.field_1687.method_8525(class_638.field_61021);
        }

        // Disconnect from the world and go to title screen
        this.field_22787.method_72099();
        this.field_22787.method_1507(new class_442());
    }
}
