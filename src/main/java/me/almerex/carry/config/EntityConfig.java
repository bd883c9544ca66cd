/*
 * Keeps the per-entity carry settings in entity.yml inside the plugin's data folder. Setup creates
 * the file if needed, registers an enable flag and a weight for each listed entity type, copies
 * any missing ones into the file and saves it. The movement listeners look up keys of the form
 * TYPE.enable and TYPE.weight through get(), with the entity type's name as the prefix. All
 * members are static, so the plugin shares one configuration object, which save writes back and
 * reload replaces.
 */
package me.almerex.carry.config;

import java.io.File;
import java.io.IOException;

import me.almerex.carry.Carry;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class EntityConfig {
    /**
     * Evaluated when the class first loads, so Carry.instance must already be set or this throws a
     * NullPointerException.
     */
    public static File configFile = new File(Carry.instance.getDataFolder(),"entity.yml");
    /**
     * Loaded at class load, before setup can create the file, so on a first run it starts with no
     * values and is filled from the defaults below.
     */
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    public static void setup() {
        // A failed create is only logged; setup carries on and the save below reports its own
        // failure.
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                System.out.println("Couldn't create 'chunk.db'");
            }
        }
        // Each flag is checked before any effect is applied, and each weight becomes the potion
        // amplifier in the movement listener, where 0 means level I; COW at weight 3 gives
        // Slowness IV. Types not listed here read as disabled.
        config.addDefault("ALLAY.enable",true);
        config.addDefault("ALLAY.weight",0);
        config.addDefault("AXOLOTL.enable",true);
        config.addDefault("AXOLOTL.weight",0);
        config.addDefault("BEE.enable",true);
        config.addDefault("BEE.weight",0);
        config.addDefault("CAT.enable",true);
        config.addDefault("CAT.weight",0);
        config.addDefault("CHICKEN.enable",true);
        config.addDefault("CHICKEN.weight",0);
        config.addDefault("COW.enable",true);
        config.addDefault("COW.weight",3);
        config.addDefault("DOLPHIN.enable",true);
        config.addDefault("DOLPHIN.weight",3);
        config.addDefault("DONKEY.enable",true);
        config.addDefault("DONKEY.weight",3);
        config.addDefault("FOX.enable",true);
        config.addDefault("FOX.weight",1);
        config.addDefault("FROG.enable",true);
        config.addDefault("FROG.weight",0);
        config.addDefault("GOAT.enable",true);
        config.addDefault("GOAT.weight",3);
        config.addDefault("HORSE.enable",true);
        config.addDefault("HORSE.weight",3);
        config.addDefault("IRON_GOLEM.enable",true);
        config.addDefault("IRON_GOLEM.weight",5);
        config.addDefault("LLAMA.enable",true);
        config.addDefault("LLAMA.weight",3);
        config.addDefault("MINECART.enable",true);
        config.addDefault("MINECART.weight",2);
        config.addDefault("MINECART_CHEST.enable",true);
        config.addDefault("MINECART_CHEST.weight",2);
        config.addDefault("MINECART_FURNACE.enable",true);
        config.addDefault("MINECART_FURNACE.weight",2);
        config.addDefault("MINECART_HOPPER.enable",true);
        config.addDefault("MINECART_HOPPER.weight",2);
        config.addDefault("MINECART_MOB_SPAWNER.enable",true);
        config.addDefault("MINECART_MOB_SPAWNER.weight",2);
        config.addDefault("MINECART_TNT.enable",true);
        config.addDefault("MINECART_TNT.weight",2);
        config.addDefault("MULE.enable",true);
        config.addDefault("MULE.weight",3);
        config.addDefault("MUSHROOM_COW.enable",true);
        config.addDefault("MUSHROOM_COW.weight",3);
        config.addDefault("OCELOT.enable",true);
        config.addDefault("OCELOT.weight",1);
        config.addDefault("PANDA.enable",true);
        config.addDefault("PANDA.weight",3);
        config.addDefault("PARROT.enable",true);
        config.addDefault("PARROT.weight",0);
        config.addDefault("PIG.enable",true);
        config.addDefault("PIG.weight",2);
        config.addDefault("RABBIT.enable",true);
        config.addDefault("RABBIT.weight",0);
        config.addDefault("SHEEP.enable",true);
        config.addDefault("SHEEP.weight",3);
        config.addDefault("SKELETON_HORSE.enable",true);
        config.addDefault("SKELETON_HORSE.weight",2);
        config.addDefault("SNOWMAN.enable",true);
        config.addDefault("SNOWMAN.weight",3);
        config.addDefault("TRADER_LLAMA.enable",true);
        config.addDefault("TRADER_LLAMA.weight",3);
        config.addDefault("TURTLE.enable",true);
        config.addDefault("TURTLE.weight",2);
        config.addDefault("VILLAGER.enable",true);
        config.addDefault("VILLAGER.weight",4);
        config.addDefault("WANDERING_TRADER.enable",true);
        config.addDefault("WANDERING_TRADER.weight",4);
        config.addDefault("WOLF.enable",true);
        config.addDefault("WOLF.weight",2);
        config.addDefault("ZOMBIE_HORSE.enable",true);
        config.addDefault("ZOMBIE_HORSE.weight",3);
        // With copyDefaults on, save writes every default key missing from the file while keeping
        // values already edited there.
        config.options().copyDefaults(true);
        save();
    }
    public static FileConfiguration get() {
        return config;
    }
    public static void save() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            System.out.println("Couldn't save 'chunk.db'");
        }
    }
    /**
     * The new object carries none of the defaults added in setup, so keys deleted from the file
     * read as false and 0 until setup runs again.
     */
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(configFile);
    }
}
