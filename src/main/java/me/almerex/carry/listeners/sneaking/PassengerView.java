/*
 * Switches whether the player sees their own carried passenger each time they start or stop
 * sneaking. Crouching shows the passenger and standing up hides it from that player. It applies
 * only in configured worlds, with the carry.entity permission, while out of water, and for enabled
 * entity types.
 */
package me.almerex.carry.listeners.sneaking;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class PassengerView implements Listener {
    public PassengerView(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerToggleSneak(PlayerToggleSneakEvent event) {
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) return;
        if (!event.getPlayer().hasPermission("carry.entity")) return;
        // With no passenger there is nothing to show or hide.
        if (event.getPlayer().isEmpty()) return;
        // While the player is in water the visibility stays as it was.
        if (event.getPlayer().isInWater()) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) return;
        // isSneaking gives the state being entered, so starting to crouch shows the passenger and
        // standing up hides it.
        if (event.isSneaking()) {
            event.getPlayer().showEntity(Carry.instance, event.getPlayer().getPassenger());
        } else {
            event.getPlayer().hideEntity(Carry.instance, event.getPlayer().getPassenger());
        }
    }
}
