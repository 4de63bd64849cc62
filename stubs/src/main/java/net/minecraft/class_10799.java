// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): only what the mod calls.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    /** GUI_TEXTURED */
    public static final RenderPipeline field_56883 = new RenderPipeline();

    private class_10799() {
    }
}
