// Stand-in for a server event.
package org.bukkit.event;

import org.bukkit.Bukkit;

public abstract class Event {
    /** Dispatches this event; false when a cancellable event ended cancelled. */
    public boolean callEvent() {
        Bukkit.getPluginManager().callEvent(this);
        return !(this instanceof Cancellable cancellable && cancellable.isCancelled());
    }
}
