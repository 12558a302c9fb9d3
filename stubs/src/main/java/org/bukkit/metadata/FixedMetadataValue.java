// Bukkit API stand-in
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {

    private final Object value;

    public FixedMetadataValue(Plugin owner, Object value) {
        this.value = value;
    }

    @Override
    public double asDouble() {
        // Non-numbers throw here, unlike Bukkit.
        return ((Number) value).doubleValue();
    }
}
