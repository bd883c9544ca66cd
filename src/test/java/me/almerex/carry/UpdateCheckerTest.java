/*
 * Points the update check at a local file through the carry.update-url system property, then polls
 * the console for the plugin's answer. UpdateChecker appends the resource id to the address, so
 * the file is named latest- plus 106865 and must match the id the plugin passes.
 */
package me.almerex.carry;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class UpdateCheckerTest {
    private static final Path LATEST = Path.of("target", "test-servers", "latest-");

    /** Starts the plugin with the update address at a file that holds the latest version. */
    private static List<String> start(String latest, String awaited) throws Exception {
        Files.createDirectories(LATEST.getParent());
        Files.writeString(Path.of(LATEST + "106865"), latest);
        // toUri gives a file URI ending in latest-, and getVersion appends the id, so the URL
        // opens that file and Scanner's first token is the version.
        System.setProperty("carry.update-url", LATEST.toUri().toString());
        return await(TestServer.start("update"), awaited);
    }

    private static List<String> await(Server server, String awaited) throws InterruptedException {
        List<String> console = server.getConsoleSender().messages;
        // The version is read off the main thread, so the console is polled up to 200 times at 50
        // ms, about 10 seconds, before the assert prints what was logged.
        for (int i = 0; i < 200 && console.stream().noneMatch(line -> line.startsWith(awaited)); i++) Thread.sleep(50);
        assertTrue(console.stream().anyMatch(line -> line.startsWith(awaited)), console::toString);
        return console;
    }

    @Test
    void noticeComparesVersionsIgnoringCase() throws Exception {
        String version = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"))).getString("version");
        // The current version in lower case must still count as the latest.
        start(version.toLowerCase(), "[Carry] You are using the latest version");
        List<String> console = start("9.9", "[Carry] New update: 9.9.");
        assertTrue(console.contains("[Carry] Current version: " + version + "."));
    }

    @Test
    void unreadableAddressLeavesPluginEnabled() throws Exception {
        // No file by this name exists, so openStream throws an IOException, which getVersion
        // reports on the console while the plugin stays enabled.
        System.setProperty("carry.update-url", "file:target/test-servers/missing-");
        Server server = TestServer.start("unreachable");
        await(server, "[Carry] Could not check for updates");
        assertTrue(server.getPluginManager().isPluginEnabled("Carry"));
    }
}
