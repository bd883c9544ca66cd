// Stand-in for a server chunk: a world and chunk coordinates (block coordinate >> 4).
package org.bukkit;

public record Chunk(World world, int x, int z) {
}
