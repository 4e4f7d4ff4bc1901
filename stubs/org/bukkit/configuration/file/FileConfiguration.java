// Stand-in for Bukkit's FileConfiguration: YAML read by snakeyaml.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public FileConfiguration(InputStream in) {
        super(new Yaml().<Map<?, ?>>load(in));
    }
}
