/*
 * Draws an entity, passed in as class_1657, inside a square box centred on the screen and turned
 * by rotationAngle. renderEntityInInventory opens a region with method_44379 and overwrites the
 * entity's yaw, pitch and field_6241 for the pose. It then builds a render state from the entity's
 * renderer and hands it to the graphics context at the box centre. Finally it restores the three
 * values and closes the region with method_44380.
 */
package net.valratro.gui.elements.buttons.titlescreen.player;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class ScreenEntityRenderer {
    public static void renderPlayerAtCenter(class_332 guiGraphics, int width, int height,
                                            class_1657 player, int size, float rotationAngle) {
        // 计算屏幕中心坐标
        int centerX = width / 2;
        int centerY = height / 2;

        // 计算渲染区域（确保角色位于中心）
        int halfSize = size / 2;
        // An odd size loses a pixel: size 101 on a 400 by 300 screen gives halfSize 50, left 150,
        // right 250 and a width of 100.
        int left = centerX - halfSize;
        int top = centerY - halfSize;
        int right = centerX + halfSize;
        int bottom = centerY + halfSize;

        // 渲染到中心位置
        renderEntityInInventory(guiGraphics, left, top, right - left, bottom - top,
                30, 0.0625F, rotationAngle, player);
    }

    private static void renderEntityInInventory(
            class_332 guiGraphics,
            int x, int y, int width, int height,
            int scale, float positionOffset,
            float rotationAngle, class_1309 entity
    ) {
        // Returns before method_44379 is called, so there is no region left to close.
        if (entity == null) return;

        int right = x + width;
        int bottom = y + height;
        int centerX = (x + right) / 2;
        int centerY = (y + bottom) / 2;

        guiGraphics.method_44379(x, y, right, bottom);

        float originalYaw = entity.method_36454();
        float originalPitch = entity.method_36455();
        float originalHeadYaw = entity.field_6241;

        // Yaw becomes 180 + 40 * rotationAngle, so an angle of 0.5 gives 200; the head yaw then
        // copies it.
        entity.method_36456(180.0F + rotationAngle * 40.0F);
        entity.method_36457(0.0F);
        entity.field_6241 = entity.method_36454();

        float entityScale = entity.method_55693();
        Vector3f positionOffsetVec = new Vector3f(0.0F, entity.method_17682() / 2.0F +
                positionOffset * entityScale, 0.0F);
        // Dividing by entityScale offsets the entity's own scale: scale 30 with an entityScale of
        // 2 gives 15.
        float finalScale = scale / entityScale;

        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI).rotateY(rotationAngle);

        class_898 dispatcher = class_310.method_1551().method_1561();
        class_897<? super class_1309, ?> renderer = dispatcher.method_3953(entity);

        if (renderer != null) {
            // 通过渲染状态绘制实体
            class_10017 renderState = renderer.method_62425(entity, 1.0f);

            renderState.field_58169 = null;

            guiGraphics.method_70856(
                    renderState,
                    finalScale,
                    positionOffsetVec,
                    rotation,
                    null,
                    centerX,
                    centerY,
                    0,
                    0
            );
        }

        // Restored whether or not a renderer was found, since these lines sit outside the if.
        entity.method_36456(originalYaw);
        entity.method_36457(originalPitch);
        entity.field_6241 = originalHeadYaw;

        guiGraphics.method_44380();
    }
}
