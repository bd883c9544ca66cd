/*
 * Prepares the plugin's data files by running the entity.yml setup.
 */
package me.almerex.carry.config;

public class Files {
    public static void start() {
        EntityConfig.setup();
    }
}
