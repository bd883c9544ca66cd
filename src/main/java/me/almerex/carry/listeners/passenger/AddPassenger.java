/*
 * Lets a sneaking player pick up the entity they right-click and carry it as a passenger. The
 * pickup only happens in the worlds listed in the configuration, for players with the carry.entity
 * permission, when the player carries nothing yet and the clicked entity's type is enabled.
 */
package me.almerex.carry.listeners.passenger;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class AddPassenger implements Listener {
    public AddPassenger(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityCarryInteract(PlayerInteractEntityEvent event) {
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) return;
        if (!event.getPlayer().hasPermission("carry.entity")) return;
        // A player who already has a passenger is skipped, so only one entity is carried at a
        // time.
        if (!event.getPlayer().isEmpty()) return;
        // The key is the entity type plus ".enable", for example PIG.enable; a type with no entry
        // reads as false and is never picked up.
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable")) return;
        if (!event.getPlayer().isSneaking()) return;
        if (event.isCancelled()) return;
        // Cancelling stops the entity's normal right-click handling from also running.
        event.setCancelled(true);
        event.getPlayer().addPassenger(event.getRightClicked());
    }
}
