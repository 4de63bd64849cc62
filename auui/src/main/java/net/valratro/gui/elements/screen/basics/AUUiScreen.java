/*
 * Empty client-only class with no members or behaviour.
 */
package net.valratro.gui.elements.screen.basics;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AUUiScreen {
}
