// Stand-in for the server's plugin manager: enables plugins, and dispatches events to the handlers
// that listeners register, by priority, then in registration order.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventPriority priority) {
    }

    private final List<Handler> handlers = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) handlers.add(new Handler(listener, method, handler.priority()));
        }
    }

    /** Calls every handler whose parameter accepts the event; one that throws is logged and the rest go on. */
    public void callEvent(Event event) {
        List<Handler> called = new ArrayList<>(handlers);
        called.sort(Comparator.comparing(Handler::priority));
        for (Handler handler : called) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName());
                (e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
            }
        }
    }

    /** Gives the plugin its description and data folder, pluginsFolder/name, and enables it. */
    public void enablePlugin(JavaPlugin plugin, PluginDescriptionFile description, File pluginsFolder) {
        plugins.add(plugin);
        plugin.enable(description, new File(pluginsFolder, description.getName()));
    }

    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) plugins.get(i).disable();
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public boolean isPluginEnabled(String name) {
        return plugins.stream().anyMatch(plugin -> plugin.isEnabled() && plugin.getDescription().getName().equals(name));
    }
}
