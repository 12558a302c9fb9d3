// Bukkit API stand-in
package org.bukkit.configuration;

import java.util.Map;

public class Configuration extends ConfigurationSection {

    public Configuration(Map<String, Object> values) {
        super(values);
    }
}
