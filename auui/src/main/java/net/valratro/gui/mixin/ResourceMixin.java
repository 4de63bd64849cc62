/*
 * Empty mixin on class_2960: it adds no fields or methods.
 */
package net.valratro.gui.mixin;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2960.class)
public class ResourceMixin {
}
