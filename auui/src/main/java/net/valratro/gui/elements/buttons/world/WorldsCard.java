/*
 * Shows one world summary's icon as a 100 by 120 widget, with the icon centred horizontally near
 * its top. The constructor takes the icon path from the summary and drops it unless it names an
 * existing regular file. It then decodes that file into the icon texture, or with no usable path
 * calls method_52198 on the texture instead. Either step sets iconFile to null on failure, and a
 * null iconFile means nothing is drawn. close releases the texture, so whoever discards the card
 * should call it.
 */
package net.valratro.gui.elements.buttons.world;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import net.valratro.gui.Auui;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_34;
import net.minecraft.class_6382;
import net.minecraft.class_8573;

@Environment(EnvType.CLIENT)
public class WorldsCard extends class_339 {
    private final class_8573 icon;
    private Path iconFile;
    public class_34 summary;


    public WorldsCard(class_34 summary) {
        super(0, 0, 100, 120, class_2561.method_43470(summary.method_252()));
        this.icon = class_8573.method_52200(null, null);
        this.summary = summary;
        this.iconFile = summary.method_27020();

        // 验证图标文件是否存在
        validateIconFile();
        // Runs after validation so that only an existing regular file is ever opened.
        loadIcon();
    }

    private void validateIconFile() {
        if (iconFile != null) {
            try {
                BasicFileAttributes attrs = Files.readAttributes(iconFile, BasicFileAttributes.class);
                if (!attrs.isRegularFile()) {
                    // A directory or any other non-regular entry counts as no icon.
                    iconFile = null;
                }
            } catch (NoSuchFileException e) {
                iconFile = null;
            } catch (IOException e) {
                Auui.LOGGER.error("Could not validate icon file", e);
                iconFile = null;
            }
        }
    }

    private void loadIcon() {
        if (iconFile != null) {
            try (InputStream stream = Files.newInputStream(iconFile)) {
                icon.method_52199(class_1011.method_4309(stream));
            } catch (Throwable t) {
                Auui.LOGGER.error("Invalid icon for world {}", summary.method_248(), t);
                iconFile = null;
            }
        } else {
            icon.method_52198();
        }
    }

    @Override
    public void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        if (iconFile != null) {
            int iconSize = 32;
            // For a field_22758 of 100 this is (100-32)/2 = 34 pixels in from the left edge.
            int iconX = method_46426() + (this.field_22758 - iconSize) / 2; // 水平居中
            int iconY = method_46427() + 10;  // 顶部偏移

            // 绘制世界图标
            ctx.method_70845(icon.method_52201(), iconX, iconY,
                    0, 0, iconSize, iconSize, iconSize, iconSize);
        }
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
        // 如果需要可访问性功能，可以添加这里
    }

    public void close() {
        icon.close();
    }
}
