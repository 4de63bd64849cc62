// Stand-in for Fabric Loader's FabricLoaderImpl: the loader instance and the entrypoint call the host needs.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private Set<String> modIds;

    private FabricLoaderImpl() {
    }

    /**
     * Reads every fabric.mod.json on the class path (through the thread's context class loader),
     * makes each entrypoint class of {@code key} ("main" or "client") and calls it.
     */
    public static void runEntrypoints(String key) {
        ClassLoader loader = contextLoader();
        for (JsonObject mod : readModJsons(loader)) {
            JsonElement entrypoints = mod.get("entrypoints");
            if (entrypoints == null || !entrypoints.isJsonObject()) continue;
            JsonElement list = entrypoints.getAsJsonObject().get(key);
            if (list == null) continue;
            for (JsonElement entry : list.isJsonArray() ? list.getAsJsonArray() : Collections.singletonList(list)) {
                // The adapter key of an object entry is ignored and the value must be a plain
                // class name; Fabric's default adapter also takes Class::member references to a
                // static field or method.
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                Object instance;
                try {
                    instance = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + key + " " + className, e);
                }
                if ("main".equals(key)) {
                    ((ModInitializer) instance).onInitialize();
                } else if ("client".equals(key)) {
                    ((ClientModInitializer) instance).onInitializeClient();
                } else {
                    throw new IllegalArgumentException("Unknown entrypoint key " + key);
                }
            }
        }
    }

    @Override
    public Path getConfigDir() {
        Path dir = Paths.get(System.getProperty("host.gameDir", "run")).toAbsolutePath().resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) {
        return modIds().contains(id) ? Optional.of(new Container(id)) : Optional.empty();
    }

    private synchronized Set<String> modIds() {
        if (modIds == null) {
            // Only minecraft and fabricloader are built in here; Fabric Loader also reports java
            // as a mod, so asking for java gives empty in this stub.
            Set<String> ids = new LinkedHashSet<>();
            ids.add("minecraft");
            ids.add("fabricloader");
            for (JsonObject mod : readModJsons(contextLoader())) {
                if (mod.has("id")) ids.add(mod.get("id").getAsString());
            }
            for (String id : System.getProperty("host.mods", "").split(",")) {
                if (!id.isBlank()) ids.add(id.trim());
            }
            modIds = ids;
        }
        return modIds;
    }

    private static ClassLoader contextLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : FabricLoaderImpl.class.getClassLoader();
    }

    private static List<JsonObject> readModJsons(ClassLoader loader) {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private record Container(String id) implements ModContainer {
    }
}
