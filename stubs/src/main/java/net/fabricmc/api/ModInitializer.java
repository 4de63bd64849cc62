// Stand-in for Fabric Loader's ModInitializer: only what the mod calls.
package net.fabricmc.api;

/** A "main" entrypoint: called once at start, before the client is made. */
public interface ModInitializer {
    void onInitialize();
}
