/*
 * Handles pickup on land nobody has claimed. The same config, permission, sneak and
 * empty-passenger gates apply, and the entity is mounted only if ClaimChunk says its chunk is
 * unclaimed.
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

public class CarryChunkUnclaimed implements Listener {
    public CarryChunkUnclaimed(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onEntityCarryInteract(PlayerInteractEntityEvent event) {
        if (!Config.get().getBoolean("spawn-reason." + event.getRightClicked().getEntitySpawnReason()))return;
        if (!EntityConfig.get().getBoolean(event.getRightClicked().getType() + ".enable"))return;
        if (!event.getPlayer().hasPermission("carry.entity"))return;
        if (!event.getPlayer().isSneaking())return;
        if (!event.getPlayer().getPassengers().isEmpty())return;
        // A claimed chunk ends the pickup here, even one the player owns; the owner and accessor
        // listeners handle claimed chunks.
        if (ClaimChunk.getInstance().getChunkHandler().isClaimed(event.getRightClicked().getChunk()))return;
        event.getPlayer().addPassenger(event.getRightClicked());
        // If another listener cancels the re-fired event, the entity is dismounted again.
        if (!event.callEvent()) event.getRightClicked().leaveVehicle();
        event.setCancelled(true);
    }
}
