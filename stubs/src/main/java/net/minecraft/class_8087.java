// Stand-in for Minecraft's Tab (intermediary class_8087): a type only.
package net.minecraft;

public interface class_8087 {
}
