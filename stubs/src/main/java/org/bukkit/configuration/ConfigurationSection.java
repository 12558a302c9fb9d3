// Bukkit API stand-in
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * deep is ignored; Bukkit also lists nested paths when it is true.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object get(String path) {
        Object value = values;
        for(String part : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        return value;
    }
}
