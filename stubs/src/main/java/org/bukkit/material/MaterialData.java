// Bukkit API stand-in
package org.bukkit.material;

public class MaterialData {
}
