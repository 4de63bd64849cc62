// Stand-in for Fabric Loader's ModContainer: the mod only tests whether one is present.
package net.fabricmc.loader.api;

public interface ModContainer {
}
