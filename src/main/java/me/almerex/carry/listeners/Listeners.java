package me.almerex.carry.listeners;

import me.almerex.carry.Carry;
import me.almerex.carry.listeners.death.PlayerDeath;
import me.almerex.carry.listeners.dismount.PlayerDismount;
import me.almerex.carry.listeners.effect.PassengerEffect;
import me.almerex.carry.listeners.effect.PassengerWater;
import me.almerex.carry.listeners.passenger.AddPassenger;
import me.almerex.carry.listeners.passenger.EjectPassenger;
import me.almerex.carry.listeners.sneaking.PassengerView;

public class Listeners {
    /**
     * Each constructor registers itself, so creating the object is enough. Both move listeners
     * handle every PlayerMoveEvent.
     */
    public static void start(Carry plugin) {
        new PassengerEffect(plugin);
        new PassengerWater(plugin);
        new AddPassenger(plugin);
        new EjectPassenger(plugin);
        new PassengerView(plugin);
        new PlayerDeath(plugin);
        new PlayerDismount(plugin);
    }
}
