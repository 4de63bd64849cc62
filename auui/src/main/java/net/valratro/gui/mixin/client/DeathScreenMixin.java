/*
 * Takes over the death screen's init. The injected handler cancels the target's own setup. It then
 * builds a centred respawn button and an exit button below it; the respawn label switches to the
 * spectate key when the hardcore flag is set. Respawn buttons are kept in a list so
 * setButtonsActive can switch them together. The exit button leads to exitWorld, which leaves the
 * world and opens a new class_442.
 */
package net.valratro.gui.mixin.client;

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
    @Shadow private int field_2451;
    @Shadow private final class_2561 field_2450;
    @Shadow private boolean field_18974;
    @Shadow private class_2561 field_26537;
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
        // Cancelling at HEAD means none of the target's init runs, so every widget on the screen
        // comes from this method. The respawn list is cleared first so each init starts from an
        // empty list.
        ci.cancel();
        this.respawnButtons.clear();
        this.field_2451 = 0;
        class_2561 component = this.field_18974 ? class_2561.method_43471("deathScreen.spectate") : class_2561.method_43471("deathScreen.respawn");
        // Both buttons are 120 wide and centred by subtracting 60 from half the width. On a
        // 320x240 screen the respawn button sits at (100, 182) and the exit button 24 px lower at
        // (100, 206).
        this.respawnButtons.add(this.method_37063(RespawnButton.builder(component, button -> {
            this.field_22787.field_1724.method_7331();
            // After method_7331 the clicked button's field_22763 is cleared, the same flag that
            // setButtonsActive sets back to true on each init.
            button.field_22763 = false;
        }).bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 122, 120, 20).build()));
        this.exitToTitleButton.add(this.method_37063(ExitButton.builder(class_2561.method_43471("deathScreen.titleScreen"), button -> this.exitWorld()).bounds(this.field_22789 / 2 - 60, this.field_22790 / 4 + 146, 120, 20).build()));
        this.setButtonsActive(true);
        // The client player is read here without a null check, so init relies on field_1724 being
        // set. Its method_7272 value is shown as plain text styled with class_124.field_1054.
        this.field_26537 = class_2561.method_43469("deathScreen.score.value", class_2561.method_43470(Integer.toString(this.field_22787.field_1724.method_7272())).method_27692(class_124.field_1054));
    }

    /**
     * Only the respawn list is touched; the exit button keeps whatever state its builder gave it.
     */
    private void setButtonsActive(boolean enabled) {
        for (RespawnButton button : this.respawnButtons) {
            button.field_22763 = enabled;
        }
    }
    /**
     * The method_8525 call on the world is skipped when field_1687 is null. method_72099 and then
     * the switch to a new class_442 run either way, in that order.
     */
    private void exitWorld() {
        if (this.field_22787.field_1687 != null) {
            this.field_22787.field_1687.method_8525(class_638.field_61021);
        }
        this.field_22787.method_72099();
        this.field_22787.method_1507(new class_442());
    }
}
