// Stand-in for Bukkit's mark on classes that hold event handlers.
package org.bukkit.event;

public interface Listener {
}
