// Bukkit API stand-in
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    public final Set<String> permissions = new HashSet<String>();
    public final List<String> messages = new ArrayList<String>();
    public boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final GameMode gameMode;

    public Player(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Only listed names count; Bukkit by default also grants ops any permission not set.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public boolean isOp() {
        return op;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
