// Stand-in for Minecraft's client main: starts the text-mode game and runs the host's commands.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_433;
import net.minecraft.class_442;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the main and client entrypoints, opens the title screen, prints the frame, then reads one
 * command a line from standard input and prints the frame after each, until `quit` or the end of
 * input: render | click X Y | key esc | size W H | tick [N] | world [hardcore] | pause | die (only in a world) |
 * lang CODE | quit.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        FabricLoaderImpl.runEntrypoints("main");
        class_310 client = new class_310();
        FabricLoaderImpl.runEntrypoints("client");
        client.method_1507(new class_442(true));
        client.hostPrintFrame();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("quit")) {
                return;
            }
            try {
                run(client, words);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.err.println("bad command: " + line);
            }
            client.hostPrintFrame();
        }
    }

    private static void run(class_310 client, String[] words) {
        switch (words[0]) {
            case "render" -> {
            }
            case "click" -> client.hostClick(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "key" -> {
                if (!words[1].equals("esc")) {
                    System.err.println("unknown key: " + words[1]);
                } else if (client.field_1755 != null) {
                    client.hostKeyPressed(256);
                } else if (client.field_1687 != null) {
                    pause(client);
                }
            }
            case "size" -> client.hostResize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "tick" -> {
                int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < count; i++) {
                    client.hostTick();
                }
            }
            case "world" -> client.hostEnterWorld(words.length > 1 && words[1].equals("hardcore"));
            case "pause" -> pause(client);
            case "die" -> {
                if (client.field_1724 == null) {
                    return;
                }
                boolean hardcore = client.field_1687 != null && client.field_1687.method_28104().method_152();
                client.method_1507(new class_418(class_2561.method_43469("death.attack.generic", class_2561.method_43470("Player")), hardcore));
            }
            case "lang" -> client.hostSelectLanguage(words[1]);
            default -> System.err.println("unknown command: " + String.join(" ", words));
        }
    }

    /** The pause menu, as Escape opens it in a world. */
    private static void pause(class_310 client) {
        client.method_1507(new class_433(true));
    }
}
