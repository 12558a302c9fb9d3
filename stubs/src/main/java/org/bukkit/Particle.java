// Bukkit API stand-in
package org.bukkit;

public enum Particle {
    VILLAGER_HAPPY
}
