// Stand-in for Minecraft's LocalPlayer (intermediary class_746): only what the mod calls.
package net.minecraft;

public class class_746 {
    class_746() {
    }

    /** respawn: the player is back in the world, so the death screen closes. */
    public void method_7331() {
        class_310.method_1551().method_1507(null);
    }

    /** getScore */
    public int method_7272() {
        return 0;
    }
}
