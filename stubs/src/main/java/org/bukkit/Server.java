// stand-in for a Minecraft server
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<String, Command>();

    /**
     * Bukkit loads plugins from jar files; this reads plugin.yml and the main class off the
     * classpath, using the file as data folder.
     */
    public Plugin loadPlugin(File dataFolder) throws ReflectiveOperationException {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for(Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder);
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
