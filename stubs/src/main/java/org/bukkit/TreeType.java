// Bukkit API stand-in
package org.bukkit;

public enum TreeType {
    TREE, REDWOOD, BIRCH, SMALL_JUNGLE, JUNGLE, ACACIA, DARK_OAK
}
