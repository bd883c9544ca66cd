/*
 * Registers the plugin's event listeners once at enable time. The effect, water, pickup, eject,
 * view, death and dismount listeners and the two passenger detection handlers are always
 * registered; the six chunk-claim handlers for carrying and ejecting are added only when
 * ClaimChunk is enabled at that moment. No references to the created objects are kept, since the
 * plugin manager holds registered listeners.
 */
package me.almerex.carry.listeners;

import me.almerex.carry.Carry;
import me.almerex.carry.Handlers.Detections.ClaimChunk.CarryChunkAccessor;
import me.almerex.carry.Handlers.Detections.ClaimChunk.CarryChunkOwner;
import me.almerex.carry.Handlers.Detections.ClaimChunk.CarryChunkUnclaimed;
import me.almerex.carry.Handlers.Detections.Eject.CarryEjectChunkAccessor;
import me.almerex.carry.Handlers.Detections.Eject.CarryEjectChunkOwner;
import me.almerex.carry.Handlers.Detections.Eject.CarryEjectChunkUnclaimed;
import me.almerex.carry.Handlers.Detections.PassengerEffectDetection;
import me.almerex.carry.Handlers.Detections.PassengerSecondEffectDetection;
import me.almerex.carry.listeners.death.PlayerDeath;
import me.almerex.carry.listeners.dismount.PlayerDismount;
import me.almerex.carry.listeners.effect.PassengerEffect;
import me.almerex.carry.listeners.effect.PassengerWater;
import me.almerex.carry.listeners.passenger.AddPassenger;
import me.almerex.carry.listeners.passenger.EjectPassenger;
import me.almerex.carry.listeners.sneaking.PassengerView;

import org.bukkit.Bukkit;

public class Listeners {
    /**
     * Each constructor registers itself, so creating the object is enough. All four move listeners
     * handle every PlayerMoveEvent. The claim listeners need the ClaimChunk plugin, enabled first.
     */
    public static void start(Carry plugin) {
        new PassengerEffect(plugin);
        new PassengerWater(plugin);
        new AddPassenger(plugin);
        new EjectPassenger(plugin);
        new PassengerView(plugin);
        new PlayerDeath(plugin);
        new PlayerDismount(plugin);
        // Both detection handlers are registered whether or not ClaimChunk is present.
        new PassengerEffectDetection(plugin);
        new PassengerSecondEffectDetection(plugin);
        // Returning here leaves the claim handlers unregistered for the rest of this run, even if
        // ClaimChunk enables afterwards.
        if (!Bukkit.getPluginManager().isPluginEnabled("ClaimChunk")) return;
        new CarryChunkAccessor(plugin);
        new CarryChunkOwner(plugin);
        new CarryChunkUnclaimed(plugin);
        new CarryEjectChunkAccessor(plugin);
        new CarryEjectChunkOwner(plugin);
        new CarryEjectChunkUnclaimed(plugin);
    }
}
