/*
 * Handles dropping carried entities on unclaimed land. A non-sneaking player who carries something
 * right-clicks an entity, and all passengers are ejected only if that entity's chunk has no claim.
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

public class CarryEjectChunkUnclaimed implements Listener {
    public CarryEjectChunkUnclaimed(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onCarryEject(PlayerInteractEntityEvent event) {
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        if (event.getPlayer().isSneaking())return;
        if (event.getPlayer().getPassengers().isEmpty())return;
        // Any claim ends the eject here, whoever owns the chunk.
        if (ClaimChunk.getInstance().getChunkHandler().isClaimed(event.getRightClicked().getChunk()))return;
        List<Entity> passengers = event.getPlayer().getPassengers();
        event.getPlayer().eject();
        // Passengers are remounted when another listener cancels. The re-entered handler returns
        // early because the list is empty after the eject.
        if (!event.callEvent()) passengers.forEach(event.getPlayer()::addPassenger);
        // Cancelled so the right-click does not also act on the clicked entity.
        event.setCancelled(true);
    }
}
