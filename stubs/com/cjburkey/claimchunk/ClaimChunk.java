// Stand-in for the ClaimChunk plugin: which player owns which chunk, and whom an owner has given
// access, kept in memory. claim and giveAccess are how a test sets them.
package com.cjburkey.claimchunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.plugin.java.JavaPlugin;

public class ClaimChunk extends JavaPlugin {
    private static ClaimChunk instance;
    private final ChunkHandler chunkHandler = new ChunkHandler();
    private final PlayerHandler playerHandler = new PlayerHandler();

    @Override
    public void onEnable() {
        instance = this;
    }

    public static ClaimChunk getInstance() {
        return instance;
    }

    public ChunkHandler getChunkHandler() {
        return chunkHandler;
    }

    public PlayerHandler getPlayerHandler() {
        return playerHandler;
    }

    public static class ChunkHandler {
        private final Map<Chunk, UUID> owners = new HashMap<>();

        public void claim(Chunk chunk, UUID owner) {
            owners.put(chunk, owner);
        }

        /** Null for an unclaimed chunk. */
        public UUID getOwner(Chunk chunk) {
            return owners.get(chunk);
        }

        public boolean isOwner(Chunk chunk, UUID player) {
            return player.equals(getOwner(chunk));
        }

        public boolean isClaimed(Chunk chunk) {
            return owners.containsKey(chunk);
        }
    }

    public static class PlayerHandler {
        private final Map<UUID, Set<UUID>> access = new HashMap<>();

        public void giveAccess(UUID owner, UUID accessor) {
            access.computeIfAbsent(owner, key -> new HashSet<>()).add(accessor);
        }

        /** The owner itself and those it gave access; nobody for an unclaimed chunk's null owner. */
        public boolean hasAccess(UUID owner, UUID accessor) {
            return owner != null && (owner.equals(accessor) || access.getOrDefault(owner, Set.of()).contains(accessor));
        }
    }
}
