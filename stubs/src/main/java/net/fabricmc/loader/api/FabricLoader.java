// Stand-in for Fabric Loader's FabricLoader: only what the mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** {@code <host.gameDir>/config}, created when asked for. */
    Path getConfigDir();

    /** Present for the mods on the class path, minecraft, fabricloader and the launcher's --mods. */
    Optional<ModContainer> getModContainer(String id);
}
