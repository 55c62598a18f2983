// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.List;

import com.alberia.cmd.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Bukkit returns a ConsoleCommandSender here; this stub builds a new Player named CONSOLE with
     * no permissions.
     */
    public static Player getConsoleSender() {
        return new Player("CONSOLE", List.of());
    }

    public static void main(String[] args) {
        Main plugin = new Main();
        plugin.onEnable();
        for (String arg : args) {
            String[] parts = arg.split(" ", 2);
            List<String> names = List.of(parts[0].split(","));
            Player p = new Player(names.get(0), names.subList(1, names.size()));
            boolean enabled = pluginManager.listener != null;
            if (parts.length == 1 && enabled) {
                plugin.playerJoin(new PlayerJoinEvent(p));
            } else if (parts.length == 2) {
                PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, parts[1]);
                if (enabled) {
                    plugin.onPlayerCommandPreprocessEvent(event);
                }
                if (!event.isCancelled()) {
                    getConsoleSender().sendMessage(p.name() + " issued " + parts[1]);
                }
            }
        }
    }

    public static class PluginManager {

        private Listener listener;

        public void registerEvents(Listener listener, JavaPlugin plugin) {
            // Keeps only the last listener, unlike Bukkit, which registers each one.
            this.listener = listener;
        }

        public void disablePlugin(JavaPlugin plugin) {
            listener = null;
        }
    }
}
