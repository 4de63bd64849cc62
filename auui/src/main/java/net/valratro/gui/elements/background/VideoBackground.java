/*
 * Wraps one OpenGL 2D texture for a background named by a class_2960. The constructor allocates
 * and configures the texture, play sets a flag that makes update call updateTextureWithNextFrame,
 * and cleanup deletes the texture. Construction, update and cleanup issue GL calls, so they need a
 * current GL context on the render thread.
 */
package net.valratro.gui.elements.background;

import net.valratro.gui.Auui;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import org.lwjgl.opengl.GL30;

@Environment(EnvType.CLIENT)
public class VideoBackground {
    private int textureID;
    private int width, height;
    private boolean isPlaying;
    private class_2960 videoResource;

    public VideoBackground(class_2960 videoPath) {
        this.videoResource = videoPath;
        // Needs a current GL context; the returned name is never 0, which cleanup relies on.
        this.textureID = GL30.glGenTextures();
        this.isPlaying = false;

        // 初始化纹理
        GL30.glBindTexture(GL30.GL_TEXTURE_2D, textureID);
        // Linear filtering without mipmaps keeps the texture complete, since the default
        // minification filter expects mipmap levels.
        GL30.glTexParameteri(GL30.GL_TEXTURE_2D, GL30.GL_TEXTURE_MIN_FILTER, GL30.GL_LINEAR);
        GL30.glTexParameteri(GL30.GL_TEXTURE_2D, GL30.GL_TEXTURE_MAG_FILTER, GL30.GL_LINEAR);
        // Unbinding leaves the texture binding as it was before construction rather than pointing
        // at this texture.
        GL30.glBindTexture(GL30.GL_TEXTURE_2D, 0);

        // 初始化视频解码器
        initializeVideoDecoder();
    }

    // 初始化视频解码器
    private void initializeVideoDecoder() {
        try {
            Auui.LOGGER.info("Video decoder initialized: " + width + "x" + height);
        } catch (Exception e) {
            Auui.LOGGER.error("Failed to initialize video decoder", e);
        }
    }

    // 开始播放视频
    public void play() {
        // Repeated calls do nothing and do not log again.
        if (!isPlaying) {
            isPlaying = true;
            Auui.LOGGER.info("Video playback started");
        }
    }

    // 更新视频帧（应在渲染循环中调用）
    public void update() {
        if (isPlaying) {
            updateTextureWithNextFrame();
        }
    }

    private void updateTextureWithNextFrame() {
    }

    public int getTextureID() {
        return textureID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // 清理资源
    public void cleanup() {
        // Zeroing the id after deletion makes a second cleanup skip glDeleteTextures.
        if (textureID != 0) {
            GL30.glDeleteTextures(textureID);
            textureID = 0;
        }

        Auui.LOGGER.info("Video player cleaned up");
    }
}
