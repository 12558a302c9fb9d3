// Bukkit API stand-in
package org.bukkit.material;

import org.bukkit.TreeSpecies;

public class Sapling extends MaterialData {

    private final TreeSpecies species;

    public Sapling(TreeSpecies species) {
        this.species = species;
    }

    public TreeSpecies getSpecies() {
        return species;
    }
}
