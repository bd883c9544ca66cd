// Stand-in for a plugin's plugin.yml: its name, version and commands.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) {
        this.yml = yml;
    }

    public String getName() {
        return (String) yml.get("name");
    }

    public String getVersion() {
        // A missing version gives "null"; Bukkit rejects such descriptions.
        return String.valueOf(yml.get("version"));
    }

    public Map<?, ?> getCommands() {
        return (Map<?, ?>) yml.getOrDefault("commands", Map.of());
    }
}
