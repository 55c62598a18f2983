// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {

    public static final String DARK_RED = "§4";
    public static final String RED = "§c";
    public static final String WHITE = "§f";

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Replaces every such char, unlike Bukkit, which only replaces it before a valid code.
        return text.replace(altColorChar, '§');
    }
}
