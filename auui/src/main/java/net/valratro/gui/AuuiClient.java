/*
 * Client entry point that registers sounds, loads the config and starts an update check, then
 * watches every screen initialization. On the first class_442 screen where an update is reported
 * and the updateChecker setting is on, it opens an UpdateNotificationScreen wrapping that screen.
 * A static flag limits the notification to one showing per run, and manualCheckUpdates resets and
 * reruns the check.
 */
package net.valratro.gui;

import net.valratro.gui.config.ConfigManager;
import net.valratro.gui.elements.sounds.AUUiSounds;
import net.valratro.gui.elements.update.UpdateChecker;
import net.valratro.gui.elements.update.UpdateNotificationScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_442;

/**
 * 客户端初始化类，负责注册更新检查器相关逻辑
 */
@Environment(EnvType.CLIENT)
public class AuuiClient implements ClientModInitializer {
    // 模组ID与版本元数据
    public static final String MOD_ID = "auui";
    /**
     * Copied once from Auui.Version when this class initializes, so later changes to that
     * non-final field are not seen here.
     */
    private static final String CURRENT_VERSION = Auui.Version;

    // 通知界面展示状态标记
    private static boolean notificationShown = false;

    // 客户端初始化
    @Override
    public void onInitializeClient() {
        AUUiSounds.registerSounds();
        // Loaded before the screen listener is registered, so getConfig inside the callback finds
        // a config already in place.
        ConfigManager.loadConfig();
        System.out.println("[Auui] Config is loaded");
        UpdateChecker.checkForUpdates(CURRENT_VERSION);

        // 监听游戏界面初始化事件（标题界面加载完成后触发）
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // 仅在标题界面且未显示过通知时执行
            if (screen instanceof class_442 && !notificationShown) {
                // 在渲染线程执行UI操作（避免多线程问题）
                client.execute(() -> {
                    // Both operands of & are evaluated, so getConfig runs even when no update is
                    // reported; if either side is false the flag stays unset and the test repeats
                    // on the next class_442 init.
                    if (UpdateChecker.hasUpdate() & ConfigManager.getConfig().updateChecker) {
                        client.method_1507(new UpdateNotificationScreen(screen, CURRENT_VERSION));
                        // Set only after the screen is passed on; manualCheckUpdates never clears
                        // it, so a later manual check cannot show the notification a second time.
                        notificationShown = true;
                    }
                });
            }
        });
        System.out.println("[AUUI] 客户端更新检查器已初始化");
    }
    // 手动触发更新检查
    public static void manualCheckUpdates() {
        UpdateChecker.reset();
        UpdateChecker.checkForUpdates(CURRENT_VERSION);
    }
}
