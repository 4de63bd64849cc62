// Part of the stand-in host (no real counterpart): starts Mixin, then the game through the transforming loader.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.MixinService;

/**
 * {@code java -cp <class path> host.Launcher [--gameDir DIR] [--mods a,b,c]
 * [--multiplayer allowed|disabled|banned] [game args...]}
 * <p>
 * Sets host.gameDir (absolute), host.mods and host.multiplayer, boots Mixin with the configs named
 * by every fabric.mod.json on the class path, then calls net.minecraft.client.main.Main.main with
 * the remaining arguments through the transforming loader, and exits 0 when it returns. This class
 * must never name a game class: that would load a second, untransformed copy.
 */
public final class Launcher {
    private static final String GAME_MAIN = "net.minecraft.client.main.Main";
    private static final TransformingClassLoader GAME_LOADER = new TransformingClassLoader(Launcher.class.getClassLoader());
    private static boolean booted;

    private Launcher() {
    }

    /** The loader the game and the mod classes live in. */
    public static TransformingClassLoader gameLoader() {
        return GAME_LOADER;
    }

    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<>();
        String gameDir = "run";
        String mods = "";
        String multiplayer = "allowed";
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            boolean hasValue = i + 1 < args.length;
            if (arg.equals("--gameDir") && hasValue) {
                gameDir = args[++i];
            } else if (arg.equals("--mods") && hasValue) {
                mods = args[++i];
            } else if (arg.equals("--multiplayer") && hasValue) {
                multiplayer = args[++i];
                if (!Set.of("allowed", "disabled", "banned").contains(multiplayer)) {
                    System.err.println("--multiplayer must be allowed, disabled or banned, not " + multiplayer);
                    System.exit(2);
                }
            } else {
                rest.add(arg);
            }
        }
        Path gameDirPath = Paths.get(gameDir).toAbsolutePath().normalize();
        Files.createDirectories(gameDirPath);
        System.setProperty("host.gameDir", gameDirPath.toString());
        System.setProperty("host.mods", mods);
        System.setProperty("host.multiplayer", multiplayer);

        try {
            bootMixin();
        } catch (Throwable t) {
            System.err.println("Mixin failed to start:");
            t.printStackTrace();
            System.exit(1);
        }

        Thread.currentThread().setContextClassLoader(GAME_LOADER);
        try {
            Method main = Class.forName(GAME_MAIN, true, GAME_LOADER).getMethod("main", String[].class);
            main.invoke(null, (Object) rest.toArray(new String[0]));
        } catch (InvocationTargetException e) {
            System.out.flush();
            System.err.println("The game stopped with an exception:");
            e.getCause().printStackTrace();
            System.exit(1);
        } catch (Throwable t) {
            System.out.flush();
            System.err.println("The game could not start:");
            t.printStackTrace();
            System.exit(1);
        }
        System.out.flush();
        System.exit(0);
    }

    /** Boots Mixin once per JVM (only one transformer may exist) and hands its transformer to the loader. */
    static synchronized void bootMixin() throws ReflectiveOperationException, IOException {
        if (booted) return;
        MixinBootstrap.init();
        if (!(MixinService.getService() instanceof HostMixinService)) {
            throw new IllegalStateException("Mixin picked the service " + MixinService.getService().getName() + ", not the host's");
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformerFactory factory = HostMixinService.transformerFactory();
        if (factory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory to the host service");
        }
        GAME_LOADER.setTransformer(factory.createTransformer());
        booted = true;
    }

    /** The "mixins" entries of every fabric.mod.json on the class path (strings, or objects with "config"). */
    private static Set<String> mixinConfigs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonElement mixins = mod.get("mixins");
            if (mixins == null || !mixins.isJsonArray()) continue;
            for (JsonElement entry : mixins.getAsJsonArray()) {
                if (entry.isJsonObject()) {
                    JsonObject object = entry.getAsJsonObject();
                    JsonElement environment = object.get("environment");
                    if (environment != null && "server".equals(environment.getAsString())) continue;
                    configs.add(object.get("config").getAsString());
                } else {
                    configs.add(entry.getAsString());
                }
            }
        }
        return configs;
    }
}
