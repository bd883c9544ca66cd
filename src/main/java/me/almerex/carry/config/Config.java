package me.almerex.carry.config;

import me.almerex.carry.Carry;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    /**
     * The plugin's config.yml, as last loaded; /carry reload loads it again.
     */
    public static FileConfiguration get() {
        return Carry.instance.getConfig();
    }
}
