/*
 * Slows and starves a player while they carry an entity, adding Slowness and Hunger on each move
 * in a listed world. The strength comes from the passenger type's weight in entity.yml, and
 * players without carry.entity or carrying a disabled type are skipped.
 */
package me.almerex.carry.listeners.effect;

import me.almerex.carry.Carry;
import me.almerex.carry.config.Config;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class PassengerEffect implements Listener {
    public PassengerEffect(Carry plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void PlayerMoveEventEffectApply(PlayerMoveEvent event) {
        if (!Config.get().getStringList("worlds").contains(event.getPlayer().getWorld().getName())) {
            return;
        }
        if (!event.getPlayer().hasPermission("carry.entity")) {
            return;
        }
        if (event.getPlayer().isEmpty()) {
            return;
        }
        // The key is the entity type's enum name, such as COW.enable; a type missing from
        // entity.yml reads as false and gets no effect.
        if (!EntityConfig.get().getBoolean(event.getPlayer().getPassenger().getType() + ".enable")) {
            return;
        }
        event.getPlayer().addPotionEffect(PotionEffectType.SLOW.createEffect(20,EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".weight")));
        event.getPlayer().addPotionEffect(PotionEffectType.HUNGER.createEffect(20,EntityConfig.get().getInt(event.getPlayer().getPassenger().getType() + ".weight")));
    }
}
