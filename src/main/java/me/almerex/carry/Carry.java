/*
 * Starts the plugin by writing any missing defaults into config.yml, publishing itself through the
 * static instance, creating entity.yml, registering the listeners and the carry command, and
 * logging the enabled version to the console. When notify-update is true it asks the update
 * checker for the latest version, then prints either a confirmation or both the new and current
 * versions.
 */
package me.almerex.carry;

import me.almerex.carry.command.CarryCommand;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.Files;
import me.almerex.carry.listeners.Listeners;
import me.almerex.carry.settings.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Carry extends JavaPlugin {
    /**
     * Set in onEnable and read by static code such as EntityConfig's field initialisers and the
     * listeners.
     */
    public static Carry instance;

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults(true);
        saveConfig();
        // Must run before Files.start, because EntityConfig builds its file path from this
        // instance when the class first loads.
        instance = this;
        Files.start();
        Listeners.start(this);
        getCommand("carry").setExecutor(new CarryCommand());
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] Enabled &fCarry " + getDescription().getVersion()));
        if (Config.get().getBoolean("notify-update")) {
            new UpdateChecker(this, 106865).getVersion(version -> {
                // The comparison ignores case, so versions differing only in letter case count as
                // the latest.
                if (getDescription().getVersion().equalsIgnoreCase(version)) {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] You are using the latest version"));
                } else {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] &cNew update: &f" + version + "&c."));
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] &cCurrent version: &f" + getDescription().getVersion() + "&c."));
                }
            });
        }
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] Disabled &fCarry " + getDescription().getVersion()));
    }
}
