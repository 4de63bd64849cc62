package net.valratro.gui;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in launcher with the mod in its own JVM, as README's start command does, types
 * commands into it and hands back what it printed.
 */
final class Game {
    final Path gameDir;
    private final List<String> flags = new ArrayList<>();
    private final List<String> jvm = new ArrayList<>();
    private String awaited;

    Game() throws IOException {
        this.gameDir = Files.createTempDirectory("auui-game");
    }

    Game flags(String... more) {
        flags.addAll(Arrays.asList(more));
        return this;
    }

    /** Adds -Dkey=value to the game's JVM. */
    Game property(String key, String value) {
        jvm.add("-D" + key + "=" + value);
        return this;
    }

    /** run types its commands only once the game has printed a line containing this text. */
    Game await(String text) {
        awaited = text;
        return this;
    }

    Path config() {
        return gameDir.resolve("config").resolve("auui.json");
    }

    /** Writes config/auui.json before the start. */
    Game configFile(String text) throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), text);
        return this;
    }

    /** Types the commands one by one and returns every line the game printed. */
    List<String> run(String... commands) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))));
        cmd.addAll(jvm);
        if (jvm.stream().noneMatch(arg -> arg.startsWith("-Dauui.updateApi="))) {
            cmd.add("-Dauui.updateApi=http://127.0.0.1:1"); // no test asks the public version service
        }
        cmd.addAll(List.of("host.Launcher", "--gameDir", gameDir.toString()));
        cmd.addAll(flags);
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        Thread reader = new Thread(() -> new java.io.BufferedReader(new java.io.InputStreamReader(
                process.getInputStream(), StandardCharsets.UTF_8)).lines().forEach(line -> {
            synchronized (lines) {
                lines.add(line);
            }
        }));
        reader.start();
        long end = System.currentTimeMillis() + 30000;
        while (awaited != null && System.currentTimeMillis() < end) {
            synchronized (lines) {
                if (lines.stream().anyMatch(l -> l.contains(awaited))) break;
            }
            Thread.sleep(20);
        }
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String command : commands) {
                in.write(command + "\n");
                in.flush();
            }
        } catch (IOException ignored) {
            // the game ended before every command was typed (quit, stop)
        }
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        reader.join(5000);
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }

    /** Every frame printed, in order: the start frame, then one after each command. */
    static List<List<String>> frames(List<String> lines) {
        List<List<String>> frames = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("screen ")) {
                frames.add(new ArrayList<>());
            }
            if (!frames.isEmpty()) {
                frames.get(frames.size() - 1).add(line);
            }
        }
        return frames;
    }

    static List<String> widgets(List<String> frame) {
        return frame.stream().filter(l -> l.startsWith("widget ")).toList();
    }

    /** The last frame in the output: from its last `screen` line to the end. */
    static List<String> lastFrame(List<String> lines) {
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith("screen ")) {
                return lines.subList(i, lines.size());
            }
        }
        throw new AssertionError("no frame in:\n" + String.join("\n", lines));
    }

    /** The first line of the frame that starts with the given text. */
    static String line(List<String> frame, String start) {
        return frame.stream().filter(l -> l.startsWith(start)).findFirst()
                .orElseThrow(() -> new AssertionError("no line starting with " + start + " in:\n" + String.join("\n", frame)));
    }
}
