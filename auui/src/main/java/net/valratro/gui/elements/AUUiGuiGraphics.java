/*
 * Client-only class with no fields or methods.
 */
package net.valratro.gui.elements;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AUUiGuiGraphics {
}
