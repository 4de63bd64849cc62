/*
 * Checks once, when the class is first loaded, whether the modmenu, sodium and controlify mods are
 * installed, and keeps the answers in static flags for later reads.
 */
package net.valratro.gui.config;

import net.fabricmc.loader.api.FabricLoader;

public class UnChangedConfigs {
    // 依赖检测（运行时不可更改）
    public static boolean isModMenuPresent = FabricLoader.getInstance().getModContainer("modmenu").isPresent();
    public static boolean isSodiumModPresent = FabricLoader.getInstance().getModContainer("sodium").isPresent();
    public static boolean isControlifyModPresent = FabricLoader.getInstance().getModContainer("controlify").isPresent();
}
