/*
 * Drops a dead player's passenger at the death location, unless the passenger is a player with
 * collision turned off.
 */
package me.almerex.carry.listeners.death;

import me.almerex.carry.Carry;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
    public PlayerDeath(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // Nothing rides the player; this also guards ejectPassenger, which assumes a passenger
        // exists.
        if (player.isEmpty()) {
            return;
        }
        if (player.getPassenger() instanceof Player) {
            Player passenger = (Player) player.getPassenger();
            // A non-collidable player passenger stays mounted, while a collidable player and any
            // non-player passenger take the same eject path.
            if (!passenger.isCollidable()) {
                return;
            }
            ejectPassenger(player);
        } else {
            ejectPassenger(player);
        }
    }
    /**
     * Reveals the passenger to the dead player and teleports it to the player's location, which in
     * Bukkit dismounts a riding entity.
     */
    private static void ejectPassenger(Player player) {
        player.showEntity(Carry.instance,player.getPassenger());
        player.getPassenger().teleport(player.getLocation());
    }
}
