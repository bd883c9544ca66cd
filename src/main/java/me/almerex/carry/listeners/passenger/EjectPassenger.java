/*
 * Sets a carried passenger down on top of the block a standing player right-clicks. It applies the
 * same world, permission and entity-type checks as pickup. It then makes the passenger visible
 * again, since the sneak listener can hide it, and teleports it onto the block facing the player.
 */
package me.almerex.carry.listeners.passenger;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EjectPassenger implements Listener {
    public EjectPassenger(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onCarryEject(PlayerInteractEvent event) {
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) return;
        if (!event.getPlayer().hasPermission("carry.entity")) return;
        // Only block clicks count, so getClickedBlock below has a block to read.
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) return;
        if (event.getPlayer().isEmpty()) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) return;
        // Requiring the player to stand keeps this from firing on the sneaking right-click used to
        // pick an entity up.
        if (event.getPlayer().isSneaking()) return;
        if (event.isCancelled()) return;
        event.setCancelled(true);
        // The sneak listener hides the passenger while the player stands, so it must be shown
        // before it is placed.
        event.getPlayer().showEntity(Carry.instance, event.getPlayer().getPassenger());
        Location location = event.getClickedBlock().getLocation();
        // Centres on the block's top face: a block at (10, 64, -3) gives (10.5, 65, -2.5).
        location.add(0.5,1,0.5);
        // Turning the player's yaw by 180 degrees makes the placed entity face back toward the
        // player.
        location.setYaw(event.getPlayer().getLocation().getYaw() + 180);
        event.getPlayer().getPassenger().teleport(location);
    }
}
