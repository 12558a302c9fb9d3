// Bukkit API stand-in; a sapling's data is its order
package org.bukkit;

public enum TreeSpecies {
    GENERIC, REDWOOD, BIRCH, JUNGLE, ACACIA, DARK_OAK
}
