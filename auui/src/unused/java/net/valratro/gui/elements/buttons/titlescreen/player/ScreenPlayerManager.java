/*
 * Keeps one screen player and the level it lives in as static state, guarded by initialized,
 * initializationFailed and an attempt count. initialize is retried while the fallback registries
 * lack the class_7924.field_41241 registry, and it gives up after ten attempts. Once past that
 * check it obtains the level first and the player second, and any exception marks the manager
 * failed. The level is the client's current level when there is one, otherwise the result of
 * createMinimalFakeLevel. cleanup resets all of it so the sequence can start again.
 */
package net.valratro.gui.elements.buttons.titlescreen.player;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2535;
import net.minecraft.class_2598;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ScreenPlayerManager {
    private static ScreenPlayer cachedScreenPlayer;
    /**
     * Once non-null it is returned as-is until cleanup, even if the client's own level changes.
     */
    private static class_638 fakeLevel;
    // 基于内置注册表的后备注册表访问
    private static final class_5455.class_6890 FALLBACK_REGISTRIES = class_5455.method_40302(class_7923.field_41167);

    // 标记初始化状态
    private static boolean initialized = false;
    private static boolean initializationFailed = false;
    /**
     * Counts every initialize call that gets past the flag check, including early returns for an
     * unready registry; the eleventh such call sets initializationFailed.
     */
    private static int initializationAttempts = 0;
    private static final int MAX_INITIALIZATION_ATTEMPTS = 10;

    public static void initialize() {
        if (initialized || initializationFailed) {
            return;
        }

        initializationAttempts++;
        if (initializationAttempts > MAX_INITIALIZATION_ATTEMPTS) {
            initializationFailed = true;
            System.err.println("[Auui] 初始化尝试次数过多，放弃初始化屏幕玩家管理器");
            return;
        }

        // 检查注册表是否可用
        if (!isRegistryAvailable()) {
            // Sets no flag, so a later call retries.
            System.out.println("[Auui] 注册表尚未可用，延迟初始化 (尝试 " + initializationAttempts + "/" + MAX_INITIALIZATION_ATTEMPTS + ")");
            return;
        }

        try {
            // 优先创建世界，然后创建玩家，确保顺序正确
            getOrCreateFakeLevel();
            // Marked before the player is made, so getOrCreateScreenPlayer does not call back in.
            initialized = true;
            // If the level step failed it set initializationFailed, so this returns null at once.
            getOrCreateScreenPlayer();
            System.out.println("[Auui] 屏幕玩家管理器已初始化");
        } catch (Exception e) {
            System.err.println("[Auui] 初始化屏幕玩家管理器失败: " + e.getMessage());
            e.printStackTrace();
            // initialized may already be true here, but initialize and getOrCreateScreenPlayer
            // both check initializationFailed first, so the manager stays off until cleanup.
            initializationFailed = true;
        }
    }

    /**
     * 检查注册表是否可用
     */
    public static boolean isRegistryAvailable() {
        try {
            // Any exception from the lookup counts as unavailable instead of propagating.
            return FALLBACK_REGISTRIES.method_46759(class_7924.field_41241).isPresent();
        } catch (Exception e) {
            return false;
        }
    }

    public static void cleanup() {
        cachedScreenPlayer = null;
        fakeLevel = null;
        initialized = false;
        // Clearing the failure flag and the count gives the next call a fresh cycle of ten
        // attempts.
        initializationFailed = false;
        initializationAttempts = 0;
    }

    @Nullable
    public static ScreenPlayer getOrCreateScreenPlayer() {
        if (initializationFailed) {
            return null;
        }

        if (!initialized) {
            // initialize calls back here after setting initialized, so the inner call skips this
            // branch and caches the player that the outer call then returns; if initialize returns
            // early, this call still tries to build one.
            initialize();
        }

        if (cachedScreenPlayer != null) {
            return cachedScreenPlayer;
        }

        class_310 mc = class_310.method_1551();
        // Without a profile nothing is cached, so the next call tries again.
        GameProfile profile = mc.method_53462();

        if (profile != null) {
            // 确保世界已初始化
            class_638 level = getOrCreateFakeLevel();
            // Checked because ScreenPlayer's constructor fetches the level again and throws on
            // null.
            if (level != null) {
                // 直接创建 ScreenPlayer，在构造函数中不进行复杂初始化
                cachedScreenPlayer = new ScreenPlayer(profile);
                return cachedScreenPlayer;
            }
        }
        return null;
    }

    @Nullable
    public static class_638 getOrCreateFakeLevel() {
        if (fakeLevel != null) {
            return fakeLevel;
        }

        // The client's live level is used in preference to building one.
        class_638 mcLevel = class_310.method_1551().field_1687;
        if (mcLevel != null) {
            fakeLevel = mcLevel;
            return fakeLevel;
        }

        // 如果初始化已经失败，直接返回null
        if (initializationFailed) {
            return null;
        }

        // 创建一个最小化的虚拟世界
        try {
            fakeLevel = createMinimalFakeLevel();
            return fakeLevel;
        } catch (Exception e) {
            System.err.println("[Auui] 创建虚拟世界失败: " + e.getMessage());
            e.printStackTrace();
            // After this, initialize and getOrCreateScreenPlayer both stop early until cleanup.
            initializationFailed = true;
            return null;
        }
    }

    private static class_638 createMinimalFakeLevel() {
        class_310.method_1551();

        // Also reachable from getOrCreateScreenPlayer when initialize returned early, so the
        // registry is checked again here.
        if (!isRegistryAvailable()) {
            throw new IllegalStateException("注册表尚未初始化，无法创建虚拟世界");
        }

        // 创建一个网络连接
        class_2535 connection = new class_2535(class_2598.field_11942);

        // 使用可用的注册表
        class_5455.class_6890 registries = FALLBACK_REGISTRIES;

        // 创建一个简单的世界密钥
        class_5321<class_1937> levelKey = class_1937.field_25179;

        // 获取 title 维度类型
        class_6880<class_2874> systemElement = registries.method_46759(class_7924.field_41241)
                .flatMap(registry -> registry.method_46746(
                        class_5321.method_29179(class_7924.field_41241, class_2960.method_60654("auui:title"))))
                .orElseThrow(() -> new IllegalStateException("无法获取 title 维度类型"));

        // 创建世界元数据
        class_638.class_5271 metadata = new class_638.class_5271(
                class_1267.field_5802, false, false);

        // 注意：实际创建 ClientLevel 需要更多参数
        // 这里简化，返回 null
        return null;
    }
}
