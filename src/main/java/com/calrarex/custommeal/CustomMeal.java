/*
 * Plugin entry point: onEnable publishes the instance in the static plugin field before loading
 * config values, registering the listener and the custombonemeal command. reloadValues rereads the
 * config through that field.
 */
package com.calrarex.custommeal;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomMeal extends JavaPlugin {

    public static Plugin plugin;

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        ConfiguredUses.init(getConfig());
        getServer().getPluginManager().registerEvents(new BonemealListener(), this);
        getCommand("custombonemeal").setExecutor(new ReloadCommand());
    }

    @Override
    public void onDisable() {
        plugin = null;
    }

    public static void reloadValues() {
        plugin.reloadConfig();
        ConfiguredUses.init(plugin.getConfig());
    }

}
