/*
 * Handles /custombonemeal: exactly one argument equal to reload, in any case, rereads the config
 * via CustomMeal.reloadValues and confirms, and any other input gets the usage line. It returns
 * true so Bukkit adds no usage message.
 */
package com.calrarex.custommeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String name, String[] args) {
        boolean sendHelp = true;
        if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            sendHelp = false;
            CustomMeal.reloadValues();
            sender.sendMessage(ChatColor.GREEN + "Configuration reloaded.");
        }
        if(sendHelp)
            sender.sendMessage(ChatColor.RED + "/custombonemeal reload");
        return true;
    }

}
