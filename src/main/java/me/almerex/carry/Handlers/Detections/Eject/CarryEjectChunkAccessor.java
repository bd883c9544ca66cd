/*
 * Handles dropping what a player carries. A player who is not sneaking and has at least one
 * passenger right-clicks an entity, and every passenger is ejected if the player has access to the
 * owner of that entity's chunk. The config gates test the clicked entity, not the carried one.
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

public class CarryEjectChunkAccessor implements Listener {
    public CarryEjectChunkAccessor(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityCarryInteract(PlayerInteractEntityEvent event) {
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        if (event.getPlayer().isSneaking())return;
        // After the eject the passenger list is empty, so when callEvent re-enters this handler it
        // returns here instead of ejecting again.
        if (event.getPlayer().getPassengers().isEmpty())return;
        if (!ClaimChunk.getInstance().getPlayerHandler().hasAccess(ClaimChunk.getInstance().getChunkHandler().getOwner(event.getRightClicked().getChunk()),event.getPlayer().getUniqueId()))return;
        // Saved before the eject so the same entities can be remounted if another listener cancels
        // the re-fired event.
        List<Entity> passengers = event.getPlayer().getPassengers();
        event.getPlayer().eject();
        if (!event.callEvent()) passengers.forEach(event.getPlayer()::addPassenger);
        event.setCancelled(true);
    }
}
