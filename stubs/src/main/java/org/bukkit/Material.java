// Bukkit API stand-in
package org.bukkit;

public enum Material {
    AIR, INK_SACK, SAPLING, LOG, CROPS, CARROT, POTATO, BEETROOT_BLOCK, NETHER_WARTS, COCOA, MELON_STEM, PUMPKIN_STEM
}
