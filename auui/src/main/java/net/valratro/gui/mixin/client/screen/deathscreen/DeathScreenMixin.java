/*
 * When ConfigManager's renderAuuiDeathScreen flag is on, class_418's method_25426 is replaced by a
 * layout of two centred buttons. One is labelled by deathScreen.respawn, or by
 * deathScreen.spectate when field_18974 is true, and the other by deathScreen.titleScreen, which
 * leaves through exitWorldAUUi. A second injection takes over method_49299 so that activation
 * changes reach only the buttons kept in respawnButtons. With the flag off, neither injection
 * cancels and the target's own code runs.
 */
package net.valratro.gui.mixin.client.screen.deathscreen;

import com.google.common.collect.Lists;

import java.util.List;

import net.valratro.gui.config.ConfigManager;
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
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_418.class)
public class DeathScreenMixin extends class_437 {

    @Shadow private int field_2451;
    @Shadow private final class_2561 field_2450;
    @Shadow private boolean field_18974;
    @Shadow private class_2561 field_26537;

    /**
     * Holds the buttons that method_49299 toggles; it is cleared at the start of each custom init
     * so the toggle never reaches a button from an earlier layout.
     */
    private final List<RespawnButton> respawnButtons = Lists.newArrayList();
    private final List<ExitButton> exitToTitleButton = Lists.newArrayList();

    protected DeathScreenMixin(@Nullable class_2561 component, boolean hardcore) {
        super(class_2561.method_43471(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        this.field_22787 = class_310.method_1551();
        this.field_2450 = component;
        this.field_18974 = hardcore;
    }

    @Inject(method = "method_25426", at = @At("HEAD"), cancellable = true)
    private void onInit(CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiDeathScreen)  {
            ci.cancel();

            this.respawnButtons.clear();
            this.field_2451 = 0;

            class_2561 component = this.field_18974 ? class_2561.method_43471("deathScreen.spectate") : class_2561.method_43471("deathScreen.respawn");
            // Both buttons are 120 wide at x = field_22789 / 2 - 60, which centres them: with
            // field_22789 = 400 they span 140 to 260. The second sits 24 lower, leaving 4 pixels
            // between the 20-high buttons.
            this.respawnButtons.add(this.method_37063(RespawnButton.builder(component, button -> {
                this.field_22787.field_1724.method_7331();
                // field_22763 is the same flag that onSetButtonsActive writes, so clearing it
                // after method_7331 leaves this button inactive and a second press does nothing.
                button.field_22763 = false;
            }).bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 122, 120, 20).build()));

            this.exitToTitleButton.add(this.method_37063(ExitButton.builder(
                            class_2561.method_43471("deathScreen.titleScreen"),
                            button -> {
                                this.exitWorldAUUi();
                            }
                    ).bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 146, 120, 20).build())
            );
            // Only buttons in respawnButtons are switched here, off until the tick's delay switches
            // them on. The title-screen button keeps the state it was built with.
            this.method_49299(false);

            // Score
            this.field_26537 = class_2561.method_43469("deathScreen.score.value", class_2561.method_43470(Integer.toString(this.field_22787.field_1724.method_7272())).method_27692(class_124.field_1054));
        }
    }

    @Shadow
    private void method_49299(boolean active) {}

    /**
     * With the flag on, the target body is skipped and only respawnButtons receive the value,
     * which is where the shadow call method_49299(false) in onInit ends up.
     */
    @Inject(method = "method_49299", at = @At("HEAD"), cancellable = true)
    private void onSetButtonsActive(boolean active, CallbackInfo ci) {
        if (ConfigManager.getConfig().renderAuuiDeathScreen) {
            ci.cancel();
            for (RespawnButton respawnbutton : this.respawnButtons) {
                respawnbutton.field_22763 = active;
            }
        }
    }

    @Unique
    private void exitWorldAUUi() {
        // method_8525 runs only when field_1687 exists; method_72099 and then the switch to a new
        // class_442 run in either case.
        if (this.field_22787.field_1687 != null) {
            this.field_22787.field_1687.method_8525(class_638.field_61021);
        }

        this.field_22787.method_72099();
        this.field_22787.method_1507(new class_442());
    }
}
