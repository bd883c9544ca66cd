/*
 * Applies the first configured potion effect to a player each time they step into a new block
 * while carrying a passenger, unless they are in water. Settings are read under the passenger's
 * entity type: a carried COW uses COW.enable, COW.effects.first.enable, .potion, .duration and
 * .amp.
 */
package me.almerex.carry.Handlers.Detections;

import me.almerex.carry.Carry;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class PassengerEffectDetection implements Listener {
    public PassengerEffectDetection(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void PlayerMoveEventEffectApply(PlayerMoveEvent event) {
        // Only block changes count, so head turns and small moves inside one block do not reapply
        // the effect.
        if (!event.hasChangedBlock()) return;
        if (event.getPlayer().isEmpty()) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) return;
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".effects.first.enable")) return;
        if (event.getPlayer().isInWater()) return;
        // The potion name is looked up with getByName and combined with the configured duration
        // and amplifier.
        event.getPlayer().addPotionEffect(PotionEffectType.getByName(EntityConfig.get().getString(event.getPlayer().getPassenger().getType() + ".effects.first.potion")).createEffect(EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".effects.first.duration"), EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".effects.first.amp")));
    }
}
