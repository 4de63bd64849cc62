/*
 * Asks the Modrinth versions endpoint for this project on a background thread, takes the first
 * non-draft entry, compares its version number with the running one and stores the outcome in
 * static fields that the update screen reads through the getters. The worker thread writes these
 * fields, so callers see the defaults (no update, empty strings) until the request finishes. The
 * checked flag makes later calls return at once until reset is called.
 */
package net.valratro.gui.elements.update;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class UpdateChecker {
    private static boolean hasUpdate = false;
    private static String latestVersion = "";
    /**
     * Stays empty unless a newer version was found, which is what the screen's download button
     * checks.
     */
    private static String downloadUrl = "";
    private static String changelog = "";
    /**
     * Set in the finally block whether the request succeeded, failed or threw, so a failed attempt
     * also counts as done.
     */
    private static boolean checked = false;
    
    private static final String MODRINTH_PROJECT_ID = "qE8FcmJP";
    private static final String CONTACT_INFO = "ExampleUser";

    public static void checkForUpdates(String currentVersion) {
        if (checked) return;
        // Runs the network call off the caller's thread, so the client keeps going while it waits
        // up to the 10 s connect and 15 s request timeouts.
        new Thread(() -> {
            try {
                HttpClient client = HttpClient.newBuilder()
                        .connectTimeout(Duration.ofSeconds(10))
                        .build();
                // The base address can be replaced with the auui.updateApi system property; the
                // User-Agent carries the running version and the contact string.
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(System.getProperty("auui.updateApi", "https://api.modrinth.com") + "/v2/project/" + MODRINTH_PROJECT_ID + "/version"))
                        .header("User-Agent", "Alan-Unified-Ui/" + currentVersion + " (" + CONTACT_INFO + ")")
                        .header("Accept", "application/json")
                        .timeout(Duration.ofSeconds(15))
                        .build();
                HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
                // Only status 200 is parsed; any other code or an exception is printed and leaves
                // the result fields as they were.
                if (response.statusCode() == 200) {
                    processResponse(response.body(), currentVersion);
                } else {
                    System.out.println("[AUUI] 更新检查失败，HTTP状态码: " + response.statusCode());
                }
            } catch (Exception e) {
                System.out.println("[AUUI] 更新检查异常: " + e.getMessage());
            } finally {
                checked = true;
            }
        }).start();
    }

    private static void processResponse(String responseBody, String currentVersion) {
        try {
            JsonArray versionsArray = JsonParser.parseString(responseBody).getAsJsonArray();
            if (versionsArray.size() > 0) {
                // Only the first non-draft version is considered
                for (JsonElement element : versionsArray) {
                    JsonObject version = element.getAsJsonObject();
                    String versionType = version.get("version_type").getAsString();
                    String latestVersionNumber = version.get("version_number").getAsString();
                    if ("draft".equals(versionType)) continue;
                    // The changelog is taken from that entry even when it is not newer, and cut to
                    // 500 characters plus an ellipsis.
                    if (version.has("changelog")) {
                        changelog = version.get("changelog").getAsString();
                        if (changelog.length() > 500)
                            changelog = changelog.substring(0, 500) + "...";
                    }
                    if (isNewerVersion(latestVersionNumber, currentVersion)) {
                        hasUpdate = true;
                        latestVersion = latestVersionNumber;
                        downloadUrl = "https://modrinth.com/project/" + MODRINTH_PROJECT_ID;
                        System.out.println("[AUUI] 发现新版本: " + latestVersionNumber + " (类型: " + versionType + ")");
                    }
                    break;
                }
            }
        } catch (Exception e) {
            System.out.println("[AUUI] 解析响应数据异常: " + e.getMessage());
        }
    }

    public static boolean hasUpdate() {
        return hasUpdate;
    }

    public static String getLatestVersion() {
        return latestVersion;
    }

    public static String getDownloadUrl() {
        return downloadUrl;
    }

    public static String getChangelog() {
        return changelog;
    }

    /**
     * Clears only checked and hasUpdate; latestVersion, downloadUrl and changelog keep their old
     * values until a later response overwrites them.
     */
    public static void reset() {
        checked = false;
        hasUpdate = false;
    }

    /**
     * Compares dot-separated numeric parts left to right, with missing parts counted as 0: 1.10
     * against 1.9 gives true at the second part, 1.2 against 1.2.0 gives false. If a part reached
     * before a decision is not a plain integer, as 2-beta in 1.2-beta, the result is simply
     * whether the two strings differ.
     */
    private static boolean isNewerVersion(String latest, String current) {
        try {
            String[] latestParts = latest.split("\\.");
            String[] currentParts = current.split("\\.");
            int length = Math.max(latestParts.length, currentParts.length);
            for (int i = 0; i < length; i++) {
                int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
                int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                if (latestPart > currentPart) return true;
                if (latestPart < currentPart) return false;
            }
            return false;
        } catch (NumberFormatException e) {
            return !latest.equals(current);
        }
    }
}
