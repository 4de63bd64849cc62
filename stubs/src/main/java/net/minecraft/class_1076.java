// Stand-in for Minecraft's LanguageManager (intermediary class_1076) and its Language table: only what the mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

/**
 * Translations come from assets/minecraft/lang/CODE.json and assets/auui/lang/CODE.json (every copy
 * on the class path) over en_us; a key with no entry shows as the key.
 */
public class class_1076 {
    private static final String DEFAULT = "en_us";
    private static volatile Map<String, String> table = load(DEFAULT);
    private String selected = DEFAULT;

    public String method_4669() {
        return selected;
    }

    /** Host only: selects a language and reloads the table (the `lang CODE` command). */
    public void hostSelect(String code) {
        selected = code;
        hostReload();
    }

    /** Host only: reloads the table of the selected language. */
    public void hostReload() {
        table = load(selected);
    }

    static String translate(String key, Object[] args) {
        String pattern = table.getOrDefault(key, key);
        if (args.length == 0) {
            return pattern;
        }
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(Locale.ROOT, pattern, plain);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static Map<String, String> load(String code) {
        Map<String, String> entries = new HashMap<>();
        read(DEFAULT, entries);
        if (!code.equals(DEFAULT)) {
            read(code, entries);
        }
        return entries;
    }

    private static void read(String code, Map<String, String> entries) {
        for (String namespace : new String[]{"minecraft", "auui"}) {
            try {
                Enumeration<URL> urls = class_1076.class.getClassLoader().getResources("assets/" + namespace + "/lang/" + code + ".json");
                while (urls.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            entries.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("Could not read the " + code + " translations of " + namespace + ": " + e);
            }
        }
    }
}
