// Stand-in for a block of a world, at whole coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
