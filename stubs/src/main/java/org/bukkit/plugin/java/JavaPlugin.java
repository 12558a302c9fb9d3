// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File configFile;
    private Configuration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void saveDefaultConfig() {
        try {
            if(!configFile.exists())
                Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile.toPath());
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Configuration getConfig() {
        if(config == null)
            reloadConfig();
        return config;
    }

    @Override
    public void reloadConfig() {
        try {
            // A missing file throws here; Bukkit yields an empty config and adds the bundled
            // config.yml as defaults.
            config = new Configuration(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()))));
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
