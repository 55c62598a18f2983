// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.Properties;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private final FileConfiguration config = new FileConfiguration();

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        // The stand-in keeps no files: the configuration stays in memory.
    }

    public Description getDescription() {
        return new Description();
    }

    public static class Description {

        public String getVersion() throws Exception {
            Properties yml = new Properties();
            // Read as Java properties rather than YAML; a "version: x" line still loads.
            try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
                yml.load(in);
            }
            return yml.getProperty("version");
        }
    }
}
