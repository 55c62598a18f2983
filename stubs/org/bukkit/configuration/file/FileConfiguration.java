// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public void addDefault(String path, Object value) {
        defaults.put(path, value instanceof Object[] array ? List.of(array) : value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public String getString(String path) {
        // Unlike Bukkit, there is no fallback to defaults: this is null until copyDefaults(true)
        // runs.
        return (String) values.get(path);
    }

    public List<String> getStringList(String path) {
        return (List<String>) values.get(path);
    }
}
