// Stand-in for a server entity: its type, place and spawn reason, and who rides whom. A passenger
// that is teleported or ejected rides no more, and its leaving fires an EntityDismountEvent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDismountEvent;

public class Entity {
    private final EntityType type;
    private final UUID uniqueId = UUID.randomUUID();
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private Entity vehicle;
    public SpawnReason spawnReason = SpawnReason.NATURAL;
    public boolean inWater;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Chunk getChunk() {
        return new Chunk(getWorld(), location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    public SpawnReason getEntitySpawnReason() {
        return spawnReason;
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean teleport(Location location) {
        // Always returns true, even with passengers aboard, where a Bukkit server refuses the
        // teleport and returns false.
        leaveVehicle();
        this.location = location.clone();
        return true;
    }

    /** The first passenger, or null. */
    public Entity getPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    public boolean isEmpty() {
        return passengers.isEmpty();
    }

    public boolean addPassenger(Entity passenger) {
        passenger.leaveVehicle();
        passenger.vehicle = this;
        return passengers.add(passenger);
    }

    public boolean eject() {
        List<Entity> ejected = getPassengers();
        ejected.forEach(Entity::leaveVehicle);
        return !ejected.isEmpty();
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public void leaveVehicle() {
        if (vehicle == null) return;
        Entity left = vehicle;
        left.passengers.remove(this);
        vehicle = null;
        // The event fires after the passenger has left and cannot stop it, whereas Spigot's
        // dismount event is cancellable and fires first.
        new EntityDismountEvent(this, left).callEvent();
    }
}
