package me.almerex.carry.listeners.dismount;

import me.almerex.carry.Carry;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDismountEvent;

public class PlayerDismount implements Listener {
    public PlayerDismount(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerDismount(EntityDismountEvent event) {
        if (!(event.getDismounted() instanceof Player)) return;
        // PassengerView may have hidden the passenger, and not every way off shows it again, so
        // it is shown here once it has left its carrier.
        ((Player) event.getDismounted()).showEntity(Carry.instance,event.getEntity());
    }
}
