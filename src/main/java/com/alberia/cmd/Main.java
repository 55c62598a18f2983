/*
 * Restricts which slash commands ordinary players may run, using a whitelist kept in the plugin
 * config, and checks for plugin updates. onEnable seeds the config defaults, saves them, registers
 * this class as the event listener and runs an update check. The command handler reads the
 * whitelist, bypass permission and message template through the static instance set in onEnable.
 */
package com.alberia.cmd;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Set in onEnable; the event handlers reach the config through it, so they depend on onEnable
     * having run first.
     */
    private static Main plugin;
    FileConfiguration config = getConfig();

    public void onEnable() {
        plugin = this;
        String[] defaultCommands = {"komut1", "komut2"};
        config.addDefault("Komutlar", defaultCommands);
        config.addDefault("EngelPermission", "komut.engel.atla");
        config.addDefault("KomutEngelMesaj", "&6Kullanabileceğin Komutlar &f[&7%komutlar%&f]");
        // Makes the defaults above get written into the file by saveConfig when their keys are
        // absent.
        config.options().copyDefaults(true);
        Bukkit.getPluginManager().registerEvents(this, this);
        saveConfig();
        try {
            Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "Checking for updates...");
            final UpdateChecker updater = new UpdateChecker(this, 77052);
            if (updater.checkForUpdates()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "\n\nNEW UPDATE!\n" + updater.getResourceUrl() + "\n\n");
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not proceed update-checking, plugin disabled!");
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Only operators trigger a check, and each of their joins builds a new checker.
        if (p.isOp()) {
            try {
                final UpdateChecker updater = new UpdateChecker(plugin, 77052);
                if (updater.checkForUpdates()) {
                    p.sendMessage(colorize("&cNEW UPDATE! &ePlease update plugin. &6" + updater.getResourceUrl()));
                }
            } catch (Exception ex) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not proceed update-checking, plugin disabled!");
                Bukkit.getPluginManager().disablePlugin(plugin);
            }
        }
    }

    @EventHandler
    public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
        Player p = event.getPlayer();
        // Players with the bypass permission or op status are not restricted
        if (p.hasPermission(plugin.getConfig().getString("EngelPermission")) || p.isOp()) {
            return;
        }

        List<String> cmds = plugin.getConfig().getStringList("Komutlar");

        StringBuilder sb = new StringBuilder();
        // Counts down so the last entry gets no separator: ["komut1", "komut2"] yields "komut1,
        // komut2".
        int remaining = cmds.size();
        for (String s : cmds) {
            if (--remaining != 0) {
                sb.append(s + ", ");
            } else {
                sb.append(s);
            }
        }
        String joinedCommands = sb.toString();

        boolean allowed = false;
        for (String command : cmds) {
            // Compares the whole message, so "/komut1 x" does not match "komut1".
            if (event.getMessage().equalsIgnoreCase("/" + command)) {
                allowed = true;
                break;
            }
        }
        // An empty whitelist blocks nothing.
        if (!allowed && !cmds.isEmpty()) {
            event.setCancelled(true);
            String mesaj = plugin.getConfig().getString("KomutEngelMesaj");
            // The %komutlar% placeholder becomes the comma-joined list before '&' codes are turned
            // into colours.
            mesaj = mesaj.replaceAll("%komutlar%", joinedCommands);
            p.sendMessage(colorize(mesaj));
        }
    }

    public String colorize(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

}
