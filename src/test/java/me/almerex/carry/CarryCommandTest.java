/*
 * Sends /carry through dispatchCommand as a player and checks the replies. An empty or unknown
 * subcommand gives the help list, and a reload makes an edited entity.yml count. The server is
 * started once for the class, in target/test-servers/command.
 */
package me.almerex.carry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CarryCommandTest {
    private static Server server;
    private final World world = new World("world");

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start("command");
    }

    @Test
    void helpListsSubcommandsAlsoForUnknownOnes() {
        Player player = TestServer.player(world, 0, 0);
        server.dispatchCommand(player, "carry");
        // The & codes come back as section signs, and reload is the one subcommand, so the help is
        // exactly this line.
        assertEquals(List.of("\u00a7b/carry reload \u00a7f- Reloads config.yml and entity.yml"), player.messages);
        server.dispatchCommand(player, "carry nothing");
        // "nothing" matches no subcommand, so the same help line is sent a second time.
        assertEquals(2, player.messages.size());
        assertEquals(player.messages.get(0), player.messages.get(1));
    }

    @Test
    void editsTakeEffectOnlyAfterReload() throws Exception {
        // COW is disabled on disk while the plugin runs, yet the next pickup still succeeds
        // because the file has not been reloaded.
        Files.writeString(Carry.instance.getDataFolder().toPath().resolve("entity.yml"), "COW:\n  enable: false\n");
        Player before = TestServer.player(world, 0, 0);
        Entity cow = new Entity(EntityType.COW, new Location(world, 1, 64, 1));
        new PlayerInteractEntityEvent(before, cow).callEvent();
        assertNotNull(cow.getVehicle());

        // A fresh player is used so that its first message is the reload confirmation.
        Player player = TestServer.player(world, 0, 0);
        server.dispatchCommand(player, "carry reload");
        assertTrue(player.messages.get(0).contains("Reloaded"));
        Entity other = new Entity(EntityType.COW, new Location(world, 1, 64, 1));
        new PlayerInteractEntityEvent(player, other).callEvent();
        // After the reload the disabled COW entry applies, so this second cow is not picked up.
        assertNull(other.getVehicle());
    }
}
