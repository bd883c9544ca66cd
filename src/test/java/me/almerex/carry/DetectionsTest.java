/*
 * Checks the entity.yml effects given at start and the claim rules through ClaimChunk. The players
 * are an owner, a trusted player and a stranger, all sneaking with carry.entity at the origin.
 * Before each test the owner claims the chunk of the cow at 5, 5 and gives the trusted player
 * access. click and vetoedClick fire PlayerInteractEntityEvent, and their result together with the
 * cow's vehicle shows whether a pickup or drop went through.
 */
package me.almerex.carry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cjburkey.claimchunk.ClaimChunk;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Configured effects, claim pickup and claim drop, in a world that config.yml does not list, so that AddPassenger stays out. */
class DetectionsTest {
    /**
     * Each test makes a new World, and World keeps Object's equality, so chunks claimed in earlier
     * tests never match this test's chunks.
     */
    private final World world = new World("claims");
    private final Player owner = TestServer.player(world, 0, 0);
    private final Player trusted = TestServer.player(world, 0, 0);
    private final Player stranger = TestServer.player(world, 0, 0);
    private final Entity claimed = cow(5, 5);

    @BeforeAll
    static void start() throws Exception {
        TestServer.start("detections", "entity.yml", "COW:\n  effects:\n"
                + "    first: {enable: true, potion: SPEED, duration: 100, amp: 1}\n"
                + "    second: {enable: true, potion: JUMP, duration: 60, amp: 2}\n");
    }

    @BeforeEach
    void claim() {
        // The cow at 5, 5 lies in chunk 5 >> 4 = 0, 0, as do cows at 0, 0 and 6, 6; one at 100,
        // 100 lies in chunk 6, 6, which nobody claims.
        ClaimChunk.getInstance().getChunkHandler().claim(claimed.getChunk(), owner.getUniqueId());
        ClaimChunk.getInstance().getPlayerHandler().giveAccess(owner.getUniqueId(), trusted.getUniqueId());
    }

    private Entity cow(double x, double z) {
        return new Entity(EntityType.COW, new Location(world, x, 64, z));
    }

    /** Whether the click ended cancelled. */
    private static boolean click(Player player, Entity entity) {
        return !new PlayerInteractEntityEvent(player, entity).callEvent();
    }

    @Test
    void configuredEffectsOnAMoveIntoAnotherBlock() {
        owner.addPassenger(cow(0, 0));
        Location from = owner.getLocation();
        // Half a block on x and z still floors to block 0, 0, so no effect is expected yet; clone
        // keeps from unchanged for the next event.
        new PlayerMoveEvent(owner, from, from.clone().add(0.5, 0, 0.5)).callEvent();
        assertNull(owner.getPotionEffect(PotionEffectType.getByName("SPEED")));
        // x 1 is a new block, so both configured effects appear with entity.yml's durations and
        // amplifiers.
        new PlayerMoveEvent(owner, from, from.clone().add(1, 0, 0)).callEvent();
        PotionEffect first = owner.getPotionEffect(PotionEffectType.getByName("SPEED"));
        PotionEffect second = owner.getPotionEffect(PotionEffectType.getByName("JUMP"));
        assertEquals(100, first.getDuration());
        assertEquals(1, first.getAmplifier());
        assertEquals(60, second.getDuration());
        assertEquals(2, second.getAmplifier());
    }

    /** Whether a click that another plugin has already cancelled ended cancelled. */
    private static boolean vetoedClick(Player player, Entity entity) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
        event.setCancelled(true);
        return !event.callEvent();
    }

    @Test
    void claimPickupByOwnerTrustedOrInAnUnclaimedChunk() {
        // A stranger's click on the claimed cow is left uncancelled and picks nothing up.
        assertFalse(click(stranger, claimed));
        assertNull(claimed.getVehicle());
        // An event cancelled beforehand stays cancelled and the owner gets nothing, so an earlier
        // veto wins.
        assertTrue(vetoedClick(owner, claimed));
        assertNull(claimed.getVehicle());
        assertTrue(click(owner, claimed));
        assertSame(owner, claimed.getVehicle());
        Entity other = cow(6, 6);
        // The cow at 6, 6 shares the claimed chunk, and the access given by the owner lets the
        // trusted player carry it.
        assertTrue(click(trusted, other));
        assertSame(trusted, other.getVehicle());
        Entity unclaimed = cow(100, 100);
        // In the unclaimed chunk the spawn reason decides: CUSTOM is refused and BREEDING allowed.
        unclaimed.spawnReason = SpawnReason.CUSTOM;
        assertFalse(click(stranger, unclaimed));
        unclaimed.spawnReason = SpawnReason.BREEDING;
        assertTrue(click(stranger, unclaimed));
        assertSame(stranger, unclaimed.getVehicle());
    }

    @Test
    void claimDropUnderTheSameRules() {
        Entity carried = cow(0, 0);
        stranger.addPassenger(carried);
        stranger.sneaking = false;
        // A stranger clicking into the claimed chunk keeps carrying.
        assertFalse(click(stranger, claimed));
        assertSame(stranger, carried.getVehicle());
        // An already cancelled click in the unclaimed chunk at 100, 100 also sets nothing down.
        assertTrue(vetoedClick(stranger, cow(100, 100)));
        assertSame(stranger, carried.getVehicle());
        assertTrue(click(stranger, cow(100, 100)));
        assertNull(carried.getVehicle());
        trusted.addPassenger(carried);
        trusted.sneaking = false;
        // Access given by the owner also lets the trusted player set down in the owner's chunk.
        assertTrue(click(trusted, claimed));
        assertNull(carried.getVehicle());
    }
}
