/*
 * Makes a player drop what they carry when in water: on each move in a listed world, for a player
 * with carry.entity carrying an enabled type, the passenger is revealed and teleported to the
 * player's location.
 */
package me.almerex.carry.listeners.effect;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PassengerWater implements Listener {
    public PassengerWater(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMoveInWater(PlayerMoveEvent event) {
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) {
            return;
        }
        if (!event.getPlayer().hasPermission("carry.entity")) {
            return;
        }
        if (event.getPlayer().isEmpty()) {
            return;
        }
        // Same gate order as the effect listener, so only types enabled in entity.yml are dropped
        // in water and others stay mounted.
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) {
            return;
        }
        if (!event.getPlayer().isInWater()) {
            return;
        }
        // Revealed to the carrier first, then teleported to the carrier's position, which in
        // Bukkit takes it off the player.
        event.getPlayer().showEntity(Carry.instance,event.getPlayer().getPassenger());
        event.getPlayer().getPassenger().teleport(event.getPlayer().getLocation());
    }
}
