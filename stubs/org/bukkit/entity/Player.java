// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, List<String> permissions) {

    public boolean isOp() {
        // Op status here is just an "op" entry.
        return permissions.contains("op");
    }

    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
