package me.almerex.carry.settings;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import me.almerex.carry.Carry;

import org.bukkit.ChatColor;

public class UpdateChecker {
    private final Carry plugin;
    private final int resourceId;

    public UpdateChecker(Carry plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Reads the latest version off the server's main thread and hands it to the consumer. The
     * setting carry.update-url gives another address, to which the resource id is appended.
     */
    public void getVersion(Consumer<String> consumer) {
        String address = System.getProperty("carry.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        CompletableFuture.runAsync(() -> {
            try (InputStream inputStream = new URL(address).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) consumer.accept(scanner.next());
            } catch (IOException e) {
                plugin.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] &cCould not check for updates: &f" + e.getMessage()));
            }
        });
    }
}
