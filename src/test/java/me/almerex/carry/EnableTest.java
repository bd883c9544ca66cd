/*
 * Starts a server whose data folder already holds a config.yml listing only the world lobby and an
 * entity.yml giving COW weight 9. It then reads both files back from disk: the user's values must
 * survive, and keys they lack, such as spawn-reason.NATURAL, COW.enable and IRON_GOLEM.weight,
 * must be filled from the defaults. The console must log the enable line and, after stop, the
 * disable line with plugin.yml's version.
 */
package me.almerex.carry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest {
    @Test
    void enableWritesDefaultsAndKeepsEditsThenDisable() throws Exception {
        Server server = TestServer.start("enable", "config.yml", "worlds: [lobby]\n", "entity.yml", "COW:\n  weight: 9\n");
        File data = Carry.instance.getDataFolder();
        FileConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
        assertEquals(List.of("lobby"), config.getStringList("worlds"));
        assertTrue(config.getBoolean("spawn-reason.NATURAL"));
        FileConfiguration entities = YamlConfiguration.loadConfiguration(new File(data, "entity.yml"));
        assertEquals(9, entities.getInt("COW.weight"));
        assertTrue(entities.getBoolean("COW.enable"));
        assertEquals(5, entities.getInt("IRON_GOLEM.weight"));
        String version = Carry.instance.getDescription().getVersion();
        assertTrue(server.getConsoleSender().messages.contains("[Carry] Enabled Carry " + version));
        server.stop();
        assertTrue(server.getConsoleSender().messages.contains("[Carry] Disabled Carry " + version));
    }
}
