/*
 * Owns the single in-memory AuuiConfig and keeps it in step with auui.json in Fabric's config
 * directory. loadConfig reads and parses the file, migrates old versions, then validates; a
 * missing file, bad JSON or any other failure replaces the config with defaults and writes them to
 * disk. Migration and default creation both end in saveConfig, so the file is rewritten whenever
 * the config changes on load.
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
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("auui.json");
    private static AuuiConfig config;
    /**
     * Higher than AuuiConfig's field default of 1, which is why new and migrated configs get their
     * version set explicitly.
     */
    private static final int CURRENT_CONFIG_VERSION = 2;

    /**
     * Loads lazily on first use, so callers that run before loadConfig still get a non-null
     * config.
     */
    public static AuuiConfig getConfig() {
        if (config == null) {
            loadConfig();
        }
        return config;
    }

    public static void loadConfig() {
        try {
            // A missing file skips migration and validation: defaults are created and saved
            // straight away.
            if (!Files.exists(CONFIG_PATH)) {
                initDefaultConfig();
                return;
            }

            String json = Files.readString(CONFIG_PATH);
            // If Gson yields null here, the following steps throw and the generic catch below
            // resets to defaults.
            config = GSON.fromJson(json, AuuiConfig.class);

            // 版本迁移逻辑
            migrateConfig();

            // 验证字段
            validateConfig();
        } catch (JsonSyntaxException e) {
            // Malformed JSON is not kept; initDefaultConfig overwrites the file with defaults.
            System.err.println("[AUUI] 配置文件格式错误，重置为默认配置");
            logError(e);
            initDefaultConfig();
        } catch (Exception e) {
            // Any other failure, including a read error, takes the same reset path.
            System.err.println("[AUUI] 配置加载异常: " + e.getMessage());
            logError(e);
            initDefaultConfig();
        }
    }

    public static void saveConfig() {
        try {
            String json = GSON.toJson(config);
            String commentedJson = AuuiConfig.CONFIG_DESC.replace("#", "//") + "\n\n" + json;
            // CREATE plus TRUNCATE_EXISTING makes the write replace the whole file; on IOException
            // the in-memory config is left unchanged.
            Files.writeString(CONFIG_PATH, commentedJson, StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            System.err.println("[AUUI] 配置保存失败: " );
            logError(e);
        }
    }

    /**
     * Replaces the current config entirely, stamps the current version and saves it, so the file
     * always matches what is in memory afterwards.
     */
    private static void initDefaultConfig() {
        config = new AuuiConfig();
        config.configVersion = CURRENT_CONFIG_VERSION;
        saveConfig();
    }

    private static void migrateConfig() {
        // Configs already at or above version 2 are left untouched and not re-saved.
        if (config.configVersion >= CURRENT_CONFIG_VERSION) return;

        System.out.println("[AUUI] 迁移旧版配置 v" + config.configVersion + " -> v" + CURRENT_CONFIG_VERSION);

        if (config.configVersion < 2) {
            // 新增字段的迁移逻辑
            try {
                // The reflective lookup only supplies the field's name; a missing field or
                // unreadable file is logged and migration still goes on to bump the version.
                Field field = AuuiConfig.class.getDeclaredField("renderEdition");
                // A config older than v2 gets renderEdition on only when its file does not hold
                // the field yet; a saved value stays.
                if (!JsonParser.parseString(Files.readString(CONFIG_PATH)).getAsJsonObject()
                        .has(field.getName())) config.renderEdition = true;
            } catch (Exception e) {
                logError(e);
            }
            config.configVersion = 2;
        }

        // Saving the bumped version means the next load skips migration. Example: a file with
        // configVersion 1 and no renderEdition key loads with renderEdition true, version 2, and
        // is rewritten.
        config.configVersion = CURRENT_CONFIG_VERSION;
        saveConfig();
    }

    /**
     * Walks every declared field of AuuiConfig, including the static CONFIG_DESC, but tests only
     * boolean-typed ones; IllegalAccessException goes up to loadConfig's generic catch.
     */
    private static void validateConfig() throws IllegalAccessException {
        // 简单字段校验
        Field[] fields = AuuiConfig.class.getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == boolean.class &&
                    field.getBoolean(config) != field.getBoolean(config)) {
                System.err.println("[AUUI] 配置字段验证失败: " + field.getName());
                // A failing field replaces the whole config with saved defaults, and the loop
                // stops since later fields would be read from the new object.
                initDefaultConfig();
                break;
            }
        }
    }

    private static void logError(Exception e) {
        // 打印异常堆栈
        e.printStackTrace();
    }
}
