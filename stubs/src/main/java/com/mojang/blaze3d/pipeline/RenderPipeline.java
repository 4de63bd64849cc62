// Stand-in for Minecraft's blaze3d RenderPipeline: a type only; nothing is rendered in text mode.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
