// Stand-in for the Paper server and its start: it loads the plugin that plugin.yml names, enables
// it after the ClaimChunk stand-in, and runs console commands until "stop". No players or worlds.
package org.bukkit;

import com.cjburkey.claimchunk.ClaimChunk;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    /** Runs the server in the folder given as the first argument (the working folder if none). */
    public static void main(String[] args) throws Exception {
        Server server = start(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.isBlank()) server.dispatchCommand(server.console, line);
        }
        server.stop();
    }

    /** Loads and enables the plugins; their data folders lie under folder/plugins. */
    public static Server start(File folder) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        File plugins = new File(folder, "plugins");
        server.pluginManager.enablePlugin(new ClaimChunk(), new PluginDescriptionFile(Map.of("name", "ClaimChunk", "version", "stand-in")), plugins);
        Map<String, Object> yml;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        server.pluginManager.enablePlugin(plugin, new PluginDescriptionFile(yml), plugins);
        return server;
    }

    public void stop() {
        pluginManager.disablePlugins();
    }

    /** Runs a command line, without its slash, as the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
