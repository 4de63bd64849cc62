// Stand-in for Fabric Loader's ClientModInitializer: only what the mod calls.
package net.fabricmc.api;

/** A "client" entrypoint: called once after the client is made. */
public interface ClientModInitializer {
    void onInitializeClient();
}
