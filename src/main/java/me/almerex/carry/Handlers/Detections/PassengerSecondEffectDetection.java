/*
 * Gives a player who carries a passenger the second configured potion effect whenever they enter a
 * new block out of water. It uses keys under the passenger type, such as
 * PIG.effects.second.potion, .duration and .amp, and runs beside the first-effect listener, so one
 * type can apply two effects.
 */
package me.almerex.carry.Handlers.Detections;

import me.almerex.carry.Carry;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class PassengerSecondEffectDetection implements Listener {
    public PassengerSecondEffectDetection(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void PlayerMoveEventSecondEffectApply(PlayerMoveEvent event) {
        if (!event.hasChangedBlock()) return;
        // getPassenger returns the first passenger, and only its type selects the config section,
        // even when several entities ride.
        if (event.getPlayer().isEmpty()) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".effects.second.enable")) return;
        // Water only stops new applications; effects already active keep running.
        if (event.getPlayer().isInWater()) return;
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(EntityConfig.get().getString(event.getPlayer().getPassenger().getType() + ".effects.second.potion")).createEffect(EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".effects.second.duration"), EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".effects.second.amp")));
    }
}
