/*
 * Mounts a right-clicked entity on a sneaking player who has no passengers, like the access-based
 * listener. Here the chunk check instead asks ClaimChunk whether the clicking player owns the
 * entity's chunk, so having access without owning the chunk is not enough.
 */
package me.almerex.carry.Handlers.Detections.ClaimChunk;

import com.cjburkey.claimchunk.ClaimChunk;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class CarryChunkOwner implements Listener {
    public CarryChunkOwner(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityCarryInteract(PlayerInteractEntityEvent event) {
        // Same spawn-reason and entity-type gates as pickup, so only entities that could be
        // carried can be picked up through this path.
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        if (!event.getPlayer().isSneaking())return;
        if (!event.getPlayer().getPassengers().isEmpty())return;
        if (!ClaimChunk.getInstance().getChunkHandler().isOwner(event.getRightClicked().getChunk(),event.getPlayer().getUniqueId()))return;
        event.getPlayer().addPassenger(event.getRightClicked());
        // Other listeners can cancel the re-fired event to undo the pickup. The repeat call into
        // this handler ends at the passenger check, because the entity is already riding.
        if (!event.callEvent()) event.getRightClicked().leaveVehicle();
        // Cancelling the original interaction keeps the plain right-click action from also running
        // on the entity.
        event.setCancelled(true);
    }
}
