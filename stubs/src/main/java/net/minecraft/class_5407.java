// Stand-in for Minecraft's GpuWarnlistManager (intermediary class_5407): only what the mod calls.
package net.minecraft;

public class class_5407 {
    public void method_30143() {
    }
}
