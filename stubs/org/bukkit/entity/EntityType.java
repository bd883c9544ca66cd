// Stand-in for the server's entity types: those the tests and runs use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, COW, PIG
}
