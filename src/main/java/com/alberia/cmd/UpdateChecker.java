/*
 * Asks a remote endpoint for the newest version string of one resource id and reports whether it
 * differs from the plugin's own version; the spigot.api system property can replace the endpoint
 * base.
 */
package com.alberia.cmd;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public boolean checkForUpdates() throws Exception {
        URL url = new URL(System.getProperty("spigot.api", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
        try (Scanner in = new Scanner(url.openStream())) {
            // Any mismatch counts as an update, even an older remote version.
            return !in.nextLine().equals(plugin.getDescription().getVersion());
        }
    }

    public String getResourceUrl() {
        return "https://www.spigotmc.org/resources/" + resourceId;
    }
}
