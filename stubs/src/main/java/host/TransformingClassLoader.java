// Part of the stand-in host (no real counterpart): loads the game and the mod child-first, through Mixin.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Classes whose names start with one of {@link #CHILD_FIRST} are read from the parent's class path,
 * passed through the Mixin transformer and defined here; everything else (the JDK, Mixin, ASM, Gson,
 * Guava, slf4j, the launcher itself) comes from the parent.
 */
public class TransformingClassLoader extends ClassLoader {
    static final String[] CHILD_FIRST = {
            "net.minecraft.", "com.mojang.", "net.fabricmc.", "net.valratro.",
            "com.terraformersmc.", "net.caffeinemc."};

    static {
        ClassLoader.registerAsParallelCapable();
    }

    private final ClassLoader parent;
    private final Set<String> invalid = ConcurrentHashMap.newKeySet();
    private final Map<URL, ProtectionDomain> domains = new ConcurrentHashMap<>();
    private volatile IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super("host-game", parent);
        this.parent = parent;
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    static boolean isChildFirst(String name) {
        for (String prefix : CHILD_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    /** Mixin's class tracker: names that must not be loaded any more. */
    void registerInvalidClass(String name) {
        invalid.add(name);
    }

    boolean isClassLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isChildFirst(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalid.contains(name)) {
            throw new ClassNotFoundException(name + " was marked invalid by Mixin");
        }
        URL url = parent.getResource(name.replace('.', '/') + ".class");
        byte[] bytes = null;
        if (url != null) {
            try (InputStream in = url.openStream()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
        IMixinTransformer t = transformer;
        if (t == null) {
            throw new IllegalStateException("Game class " + name + " requested before Mixin was ready");
        }
        if (bytes == null) {
            // A class Mixin generates itself (e.g. a synthetic inner class), or none at all.
            bytes = t.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
            if (bytes == null) throw new ClassNotFoundException(name);
        } else {
            bytes = t.transformClassBytes(name, name, bytes);
        }
        definePackageFor(name);
        return defineClass(name, bytes, 0, bytes.length, domainFor(name, url));
    }

    private void definePackageFor(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) return;
        String pkg = name.substring(0, dot);
        if (getDefinedPackage(pkg) == null) {
            try {
                definePackage(pkg, null, null, null, null, null, null, null);
            } catch (IllegalArgumentException alreadyDefined) {
                // another thread defined it first
            }
        }
    }

    /** One protection domain per class-path root (a jar or a directory) the game classes come from. */
    private ProtectionDomain domainFor(String name, URL classUrl) {
        if (classUrl == null) return null;
        String url = classUrl.toString();
        String resource = name.replace('.', '/') + ".class";
        URL root = classUrl;
        if (url.endsWith(resource)) {
            try {
                root = new URL(url.substring(0, url.length() - resource.length()));
            } catch (MalformedURLException e) {
                // keep the class URL itself
            }
        }
        return domains.computeIfAbsent(root,
                r -> new ProtectionDomain(new CodeSource(r, (Certificate[]) null), null, this, null));
    }
}
