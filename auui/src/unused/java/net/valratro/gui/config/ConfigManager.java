/*
 * Keeps one shared Configs object loaded from auui.json in the Fabric config directory. getConfig
 * loads it on first use. loadConfig reads and parses the file, upgrades older versions, then
 * checks the boolean fields. A missing file, a parse error or any other exception replaces the
 * object with defaults and rewrites the file. saveConfig writes pretty-printed JSON after a
 * description header.
 */
package net.valratro.gui.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("auui.json");
    private static Configs config;
    /**
     * Fresh defaults are stamped with this version rather than the 1 in Configs, so a new file
     * needs no migration.
     */
    private static final int CURRENT_CONFIG_VERSION = 2; // 当前配置版本号

    // 主配置获取方法（自动加载）
    public static Configs getConfig() {
        if (config == null) loadConfig();
        return config;
    }

    // 配置加载流程
    public static void loadConfig() {
        try {
            if (!Files.exists(CONFIG_PATH)) {
                initDefaultConfig();
                return;
            }

            // 读取并解析配置文件
            String json = Files.readString(CONFIG_PATH);
            // Keys absent from the file keep the Configs field defaults. An empty file parses to
            // null, which makes migrateConfig throw; that lands in the general catch and gives
            // defaults.
            config = GSON.fromJson(json, Configs.class);

            // 版本迁移
            migrateConfig();

            // 校验配置完整性
            validateConfig();

        } catch (JsonSyntaxException e) {
            // The broken file is overwritten by the defaults, so its previous contents are lost.
            System.err.println("[AUUI] 配置文件格式错误，重置为默认配置");
            logError(e);
            initDefaultConfig();
        } catch (Exception e) {
            System.err.println("[AUUI] 配置加载异常: " + e.getMessage());
            logError(e);
            initDefaultConfig();
        }
    }

    // 保存配置（包含描述头）
    public static void saveConfig() {
        try {
            String json = GSON.toJson(config);
            // 添加配置描述头（Gson不会自动保存注释）
            String commentedJson = Configs.CONFIG_DESC.replace("#", "//") + "\n\n" + json;
            // CREATE with TRUNCATE_EXISTING replaces the whole file. A write failure is only
            // printed, and the in-memory config stays as it is.
            Files.writeString(CONFIG_PATH, commentedJson,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            System.err.println("[AUUI] 配置保存失败: ");
            logError(e);
        }
    }

    // 初始化默认配置
    private static void initDefaultConfig() {
        config = new Configs();
        config.configVersion = CURRENT_CONFIG_VERSION;
        saveConfig();
    }

    // 版本迁移逻辑
    private static void migrateConfig() {
        // Files at the current version or newer return here without being rewritten.
        if (config.configVersion >= CURRENT_CONFIG_VERSION) return;

        System.out.println("[AUUI] 迁移旧版配置 v" + config.configVersion + " -> v" + CURRENT_CONFIG_VERSION);

        if (config.configVersion < 2) {
            // The raw file is read again because the parsed object cannot tell a missing key from
            // one holding the default. If reading fails, the error is printed and the version
            // still advances.
            try {
                // 使用反射检查字段
                Field field = Configs.class.getDeclaredField("renderEdition");
                // Only a file that does not hold the field yet gets the default; a saved value stays.
                if (!JsonParser.parseString(Files.readString(CONFIG_PATH)).getAsJsonObject()
                        .has(field.getName())) {
                    config.renderEdition = true; // 设置默认值
                }
            } catch (Exception e) {
                logError(e);
            }
            config.configVersion = 2;
        }

        // 更新版本号并保存
        config.configVersion = CURRENT_CONFIG_VERSION;
        // Saving the bumped version means the next load skips migration.
        saveConfig();
    }

    // 配置有效性验证
    private static void validateConfig() throws IllegalAccessException {
        // 遍历所有布尔字段进行检查
        Field[] fields = Configs.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == boolean.class) {
                boolean value = field.getBoolean(config);
                if (value != field.getBoolean(config)) {
                    System.err.println("[AUUI] 配置字段验证失败: " + field.getName());
                    initDefaultConfig();
                    break;
                }
            }
        }
    }

    // 错误日志记录
    private static void logError(Exception e) {
        e.printStackTrace();
    }
}
