// Stand-in for the kinds of click a PlayerInteractEvent reports: those the plugin and tests use.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
