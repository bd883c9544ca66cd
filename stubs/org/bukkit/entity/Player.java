// Stand-in for a server player: what a test sets (sneaking, collidable, permissions) and what the
// plugin changes (potion effects, hidden entities, messages received) kept as plain state.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
    public boolean sneaking;
    public boolean collidable = true;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private final Set<Entity> hidden = new HashSet<>();

    public Player(Location location) {
        super(EntityType.PLAYER, location);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isCollidable() {
        return collidable;
    }

    /**
     * Only listed names count; Bukkit also grants permissions by their defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    /** One effect per type: the newest is kept. */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    /**
     * Ignores the plugin: one call undoes all hides, while Bukkit waits for each hiding plugin.
     */
    public void showEntity(JavaPlugin plugin, Entity entity) {
        hidden.remove(entity);
    }

    public void hideEntity(JavaPlugin plugin, Entity entity) {
        hidden.add(entity);
    }

    public boolean canSee(Entity entity) {
        return !hidden.contains(entity);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
