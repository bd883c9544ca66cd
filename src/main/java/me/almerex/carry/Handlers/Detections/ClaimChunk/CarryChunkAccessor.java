/*
 * Lets a sneaking player with the carry.entity permission and no current passengers pick up a
 * right-clicked entity as a passenger. The spawn reason and entity type must both be enabled in
 * the configs, and ClaimChunk must report that the player has access to the owner of the entity's
 * chunk.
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

public class CarryChunkAccessor implements Listener {
    public CarryChunkAccessor(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityCarryInteract(PlayerInteractEntityEvent event) {
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        if (!event.getPlayer().isSneaking())return;
        if (!event.getPlayer().getPassengers().isEmpty())return;
        if (!ClaimChunk.getInstance().getPlayerHandler().hasAccess(ClaimChunk.getInstance().getChunkHandler().getOwner(event.getRightClicked().getChunk()),event.getPlayer().getUniqueId()))return;
        event.getPlayer().addPassenger(event.getRightClicked());
        // Re-firing the event lets other listeners veto the pickup, which is then undone. When the
        // event reaches this handler again, the player already carries the entity, so the
        // empty-passenger check stops it there.
        if (!event.callEvent()) event.getRightClicked().leaveVehicle();
        event.setCancelled(true);
    }
}
