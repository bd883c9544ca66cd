/*
 * Fires Bukkit events straight at the plugin through callEvent, which answers true when the event
 * ends uncancelled. Each test then checks the cow's vehicle, location and visibility, or the
 * player's potion effects. The server starts once for the class, under
 * target/test-servers/carrying.
 */
package me.almerex.carry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pickup, set down, weight, water drop, sneak view, death drop and dismount, in a world that config.yml lists. */
class CarryingTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh world, a sneaking
     * player with carry.entity at 0, 64, 0 and a cow at 1, 64, 1.
     */
    private final World world = new World("world");
    private final Player player = TestServer.player(world, 0, 0);
    private final Entity cow = new Entity(EntityType.COW, new Location(world, 1, 64, 1));

    @BeforeAll
    static void start() throws Exception {
        TestServer.start("carrying");
    }

    /**
     * A 0.1 block step along x, enough to fire the move checks for weight and water.
     */
    private void move() {
        new PlayerMoveEvent(player, player.getLocation(), player.getLocation().add(0.1, 0, 0)).callEvent();
    }

    @Test
    void sneakingRightClickPicksUp() {
        player.sneaking = false;
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, cow);
        assertTrue(event.callEvent());
        assertNull(cow.getVehicle());
        // The same event is fired again, now while sneaking; this time it ends cancelled and the
        // cow rides the player.
        player.sneaking = true;
        assertFalse(event.callEvent());
        assertSame(player, cow.getVehicle());
    }

    @Test
    void rightClickOnBlockSetsDown() {
        Location at = player.getLocation();
        at.setYaw(30);
        player.teleport(at);
        player.addPassenger(cow);
        player.sneaking = false;
        // Right-clicking air leaves the event uncancelled and the cow carried; only a clicked
        // block sets it down.
        assertTrue(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null).callEvent());
        assertSame(player, cow.getVehicle());
        assertFalse(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(world, 10, 63, -3)).callEvent());
        assertNull(cow.getVehicle());
        Location down = cow.getLocation();
        // The clicked block at 10, 63, -3 gives x 10 + 0.5, y 63 + 1 and z -3 + 0.5 = -2.5, the
        // top centre of the block, and the yaw is 30 + 180 = 210.
        assertEquals(10.5, down.getX());
        assertEquals(64, down.getY());
        assertEquals(-2.5, down.getZ());
        assertEquals(210, down.getYaw());
    }

    @Test
    void weightGivesSlownessAndHunger() {
        player.addPassenger(cow);
        player.permissions.clear();
        // With no permissions the move gives no slowness, so the weight effects depend on
        // carry.entity.
        move();
        assertNull(player.getPotionEffect(PotionEffectType.SLOW));
        player.permissions.add("carry.entity");
        move();
        for (PotionEffectType type : new PotionEffectType[] {PotionEffectType.SLOW, PotionEffectType.HUNGER}) {
            PotionEffect effect = player.getPotionEffect(type);
            // Both effects are expected at 20 ticks and amplifier 3.
            assertEquals(20, effect.getDuration());
            assertEquals(3, effect.getAmplifier());
        }
    }

    @Test
    void waterDropsThePassenger() {
        player.addPassenger(cow);
        move();
        assertSame(player, cow.getVehicle());
        player.inWater = true;
        // A move in water drops the cow where the player stands, as the x comparison checks.
        move();
        assertNull(cow.getVehicle());
        assertEquals(player.getLocation().getX(), cow.getLocation().getX());
    }

    @Test
    void passengerIsSeenOnlyWhileSneaking() {
        player.addPassenger(cow);
        // The boolean is the new sneak state: stopping hides the passenger from its carrier, and
        // sneaking again shows it.
        new PlayerToggleSneakEvent(player, false).callEvent();
        assertFalse(player.canSee(cow));
        new PlayerToggleSneakEvent(player, true).callEvent();
        assertTrue(player.canSee(cow));
        // In water the passenger stays visible even after sneaking stops.
        player.inWater = true;
        new PlayerToggleSneakEvent(player, false).callEvent();
        assertTrue(player.canSee(cow));
    }

    @Test
    void deathDropsThePassengerButNotANonCollidablePlayer() {
        player.teleport(new Location(world, 40, 70, 40));
        player.addPassenger(cow);
        new PlayerDeathEvent(player).callEvent();
        assertNull(cow.getVehicle());
        // The cow falls at the dead player's spot, x 40.
        assertEquals(40, cow.getLocation().getX());
        Player rider = TestServer.player(world, 0, 0);
        // A rider that is not collidable stays on through its carrier's death.
        rider.collidable = false;
        player.addPassenger(rider);
        new PlayerDeathEvent(player).callEvent();
        assertSame(player, rider.getVehicle());
    }

    @Test
    void dismountShowsThePassengerToItsFormerCarrier() {
        player.addPassenger(cow);
        new PlayerToggleSneakEvent(player, false).callEvent();
        // Ejecting fires the dismount with the player as the vehicle, so PlayerDismount shows the
        // cow again.
        player.eject();
        assertTrue(player.canSee(cow));
        // Here the pig is the vehicle, not a player, so PlayerDismount returns early and the cow
        // hidden on the next line stays hidden.
        Entity pig = new Entity(EntityType.PIG, cow.getLocation());
        player.hideEntity(Carry.instance, cow);
        pig.addPassenger(cow);
        pig.eject();
        assertFalse(player.canSee(cow));
    }
}
