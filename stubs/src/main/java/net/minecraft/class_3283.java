// Stand-in for Minecraft's PackRepository (intermediary class_3283): only what the mod calls.
package net.minecraft;

/** A type only: the mod passes it between the packs screen and the options. */
public class class_3283 {
}
