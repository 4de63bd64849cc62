/*
 * Client-only entry point whose client startup does nothing; the Environment annotation limits it
 * to the client side.
 */
package net.valratro.gui.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MainClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {}
}
