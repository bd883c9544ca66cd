// Stand-in holding the spawn reasons of entities: those the tests and runs use.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
    public enum SpawnReason {
        NATURAL, BREEDING, CUSTOM
    }
}
