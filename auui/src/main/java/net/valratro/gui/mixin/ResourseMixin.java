/*
 * Declares a mixin on class_2960 whose body adds and changes nothing.
 */
package net.valratro.gui.mixin;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;

@SuppressWarnings("all")
@Mixin(class_2960.class)
public class ResourseMixin {
}
