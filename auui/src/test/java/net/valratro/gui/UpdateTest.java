/*
 * startServer serves a temp versions file over HTTP on a free port. Each test rewrites that file
 * before it reads it, so the tests share it and none relies on another's content. The game tests
 * pass the server's address to their process through property and wait for FOUND before typing.
 * The rule tests call UpdateChecker in this JVM through check, which picks up the address from the
 * system property.
 */
package net.valratro.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import host.UpdateServer;
import net.valratro.gui.elements.update.UpdateChecker;

/** The update check against the update-server stand-in, and the rules it rests on. */
class UpdateTest {
    /**
     * Passed to await, so the commands are typed only after the mod has logged that it found
     * 0.3.0.
     */
    private static final String FOUND = ": 0.3.0 ("; // the mod's log line once it knows of 0.3.0
    /**
     * JSON file the server answers with; each test overwrites it first.
     */
    private static Path versions;
    private static HttpServer server;
    /**
     * Base address built from the server's real port.
     */
    private static String api;

    @BeforeAll
    static void startServer() throws Exception {
        versions = Files.createTempFile("versions", ".json");
        // Port 0 lets the system pick any free port, which getAddress then reports.
        server = UpdateServer.start(versions, 0);
        api = "http://127.0.0.1:" + server.getAddress().getPort();
        // Serves the in-process UpdateChecker calls. Game processes get the same value through
        // property, because Game otherwise sets its own value.
        System.setProperty("auui.updateApi", api);
    }

    @AfterAll
    static void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    void newerVersionOpensNotificationWithDownloadAndIgnore() throws Exception {
        // The \\n in the Java source becomes \n in the JSON, so the changelog holds six lines.
        Files.writeString(versions, "[" + entry("release", "0.3.0", "one\\ntwo\\nthree\\nfour\\nfive\\nsix") + "]");
        // The first tick opens the notification. 100 175 then hits the left button and 250 175 the
        // right one, and the final tick checks that nothing reopens.
        List<String> out = new Game().property("auui.updateApi", api).await(FOUND)
                .run("tick", "click 100 175", "click 250 175", "tick", "quit");
        List<List<String>> frames = Game.frames(out);
        List<String> note = frames.get(1);
        assertEquals("screen net.valratro.gui.elements.update.UpdateNotificationScreen \"Update Available\"", note.get(0));
        // Found by prefix because the line starts with the running version.
        String version = Game.line(note, "text \"Version: 0.2.1 ");
        assertTrue(version.endsWith(" 0.3.0\" 48 35 #FFFFFFFF"), version);
        // Only five changelog lines show, 10 px apart from y 70, and a grey "..." replaces the
        // sixth. indexOfSubList requires these lines to be consecutive, ending with the button
        // sprite at y 170.
        assertTrue(Collections.indexOfSubList(note, List.of(
                "text \"Changelog:\" 48 55 #FFFFA000",
                "text \"one\" 48 70 #FFCCCCCC",
                "text \"two\" 48 80 #FFCCCCCC",
                "text \"three\" 48 90 #FFCCCCCC",
                "text \"four\" 48 100 #FFCCCCCC",
                "text \"five\" 48 110 #FFCCCCCC",
                "text \"...\" 48 120 #FF888888",
                "sprite minecraft:widget/button 89 170 122 20")) >= 0, String.join("\n", note));
        // The Download click prints an open line for the project page inside the notification's
        // frame, and frame 2 shows the notification still open.
        assertTrue(note.contains("open https://modrinth.com/project/qE8FcmJP"), String.join("\n", note));
        assertEquals(note.get(0), frames.get(2).get(0));
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", frames.get(3).get(0));
        assertEquals(frames.get(3).get(0), frames.get(4).get(0));
    }

    @Test
    void noChangelogShowsItsPlaceholder() throws Exception {
        // The entry has no changelog field at all.
        Files.writeString(versions, "[{\"version_type\":\"release\",\"version_number\":\"0.3.0\"}]");
        List<String> frame = Game.lastFrame(new Game().property("auui.updateApi", api).await(FOUND).run("tick", "quit"));
        assertTrue(Collections.indexOfSubList(frame, List.of(
                "text \"Changelog:\" 48 55 #FFFFA000",
                "text \"No changelog\" 48 70 #FFCCCCCC",
                "sprite minecraft:widget/button 89 170 122 20")) >= 0, String.join("\n", frame));
    }

    @Test
    void updateCheckerOffShowsNoNotification() throws Exception {
        Files.writeString(versions, "[" + entry("release", "0.3.0", "one") + "]");
        // The notification must not appear when updateChecker is false in the config.
        List<String> frame = Game.lastFrame(new Game().property("auui.updateApi", api).await(FOUND)
                .configFile("{\"configVersion\": 2, \"updateChecker\": false}").run("tick", "quit"));
        assertEquals("screen net.minecraft.class_442 \"narrator.screen.title\"", frame.get(0));
    }

    @Test
    void comparesNumericPartsWithMissingOnesAsZeroElseAnyDifferenceIsNewer() throws Exception {
        // Each pair is {served, running}. 10 is greater than 9, 1.2.1 pads 1.2 to 1.2.0, and a
        // -beta suffix makes the strings differ.
        String[][] newer = {{"0.10", "0.9"}, {"1.2.1", "1.2"}, {"1.2-beta", "1.2"}};
        // 0.9 is below 0.10 numerically, and 1.2 against 1.2.0 are equal once the missing part
        // counts as 0.
        String[][] notNewer = {{"0.9", "0.10"}, {"1.2.0", "1.2"}, {"1.2", "1.2.0"}, {"1.2-beta", "1.2-beta"}};
        for (String[] pair : newer) {
            // An empty changelog is enough, because only hasUpdate is read here.
            check("[" + entry("release", pair[0], "") + "]", pair[1]);
            assertTrue(UpdateChecker.hasUpdate(), pair[0] + " over " + pair[1]);
        }
        for (String[] pair : notNewer) {
            check("[" + entry("release", pair[0], "") + "]", pair[1]);
            assertFalse(UpdateChecker.hasUpdate(), pair[0] + " over " + pair[1]);
        }
    }

    @Test
    void readsOnlyTheFirstNonDraftEntryAndCapsItsChangelogAt500() throws Exception {
        // The draft 9.0 is skipped and the first release, 0.1, is read, so the later 5.0 never
        // counts and nothing is newer than 1.0.
        check("[" + entry("draft", "9.0", "draft") + "," + entry("release", "0.1", "x".repeat(501)) + ","
                + entry("release", "5.0", "later") + "]", "1.0");
        assertFalse(UpdateChecker.hasUpdate());
        // 501 characters are cut to 500 and "..." is appended.
        assertEquals("x".repeat(500) + "...", UpdateChecker.getChangelog());
        check("[" + entry("release", "0.1", "y".repeat(500)) + "]", "1.0");
        // Exactly 500 characters stay as they are, with no "...".
        assertEquals("y".repeat(500), UpdateChecker.getChangelog());
    }

    /**
     * Values are inserted without escaping, so a changelog must already be valid JSON string
     * content.
     */
    private static String entry(String type, String number, String changelog) {
        return "{\"version_type\":\"" + type + "\",\"version_number\":\"" + number + "\",\"changelog\":\"" + changelog + "\"}";
    }

    /** Serves the JSON, runs the mod's check in this JVM for the given running version and waits for it. */
    private static void check(String json, String current) throws Exception {
        // hasUpdate and getChangelog are static reads, so each check first rewrites the file and
        // calls reset.
        Files.writeString(versions, json);
        UpdateChecker.reset();
        // Threads are recorded before the check, so that the thread it starts can be told apart
        // afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        UpdateChecker.checkForUpdates(current);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && !thread.isDaemon()) {
                thread.join(20000); // the check's own thread; the HTTP client's threads are daemons
            }
        }
    }

}
