/*
 * Lets a player who is standing, not sneaking, drop every passenger by right-clicking an entity in
 * a chunk that ClaimChunk says they own. The clicked entity must still pass the spawn-reason and
 * entity-type config checks.
 */
package me.almerex.carry.Handlers.Detections.Eject;

import java.util.List;

import com.cjburkey.claimchunk.ClaimChunk;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class CarryEjectChunkOwner implements Listener {
    public CarryEjectChunkOwner(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onCarryEject(PlayerInteractEntityEvent event) {
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        // Sneaking is the pickup gesture, so only a plain right-click ejects.
        if (event.getPlayer().isSneaking())return;
        if (event.getPlayer().getPassengers().isEmpty())return;
        if (!ClaimChunk.getInstance().getChunkHandler().isOwner(event.getRightClicked().getChunk(), event.getPlayer().getUniqueId()))return;
        List<Entity> passengers = event.getPlayer().getPassengers();
        event.getPlayer().eject();
        // If another listener cancels the re-fired event, the saved passengers are put back on the
        // player. The repeat call into this handler stops at the empty-passenger check.
        if (!event.callEvent()) passengers.forEach(event.getPlayer()::addPassenger);
        event.setCancelled(true);
    }
}
