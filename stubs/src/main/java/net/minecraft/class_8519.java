// Stand-in for Minecraft's SplashRenderer (intermediary class_8519): only what the mod calls.
package net.minecraft;

/** Draws one splash line, in yellow, to the right of the logo. */
public class class_8519 {
    private final String splash;

    public class_8519(String splash) {
        this.splash = splash;
    }

    /** render */
    public void method_51453(class_332 graphics, int screenWidth, class_327 font, float alpha) {
        graphics.method_25300(font, this.splash, screenWidth / 2 + 90, 70, class_9848.method_71346(alpha, 0xFFFF00));
    }
}
