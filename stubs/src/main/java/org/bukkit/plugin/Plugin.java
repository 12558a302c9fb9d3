// Bukkit API stand-in
package org.bukkit.plugin;

import org.bukkit.configuration.Configuration;

public interface Plugin {

    Configuration getConfig();

    void reloadConfig();
}
