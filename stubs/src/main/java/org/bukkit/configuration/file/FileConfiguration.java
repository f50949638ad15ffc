// Stand-in for Bukkit's FileConfiguration
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

public class FileConfiguration
{
    protected YamlConfiguration yaml = new YamlConfiguration();

    public void save(File file) throws IOException
    {
        file.getParentFile().mkdirs();
        yaml.save(file);
    }

    public void set(String path, Object value)
    {
        yaml.set(path, value);
    }

    public Object get(String path)
    {
        return yaml.get(path);
    }

    public int getInt(String path)
    {
        return yaml.getInt(path);
    }

    public List<String> getStringList(String path)
    {
        return yaml.getStringList(path);
    }

    public void addDefault(String path, Object value)
    {
        yaml.addDefault(path, value);
    }

    /**
     * Returns the wrapped library's YamlConfigurationOptions, not Bukkit's
     * FileConfigurationOptions.
     */
    public YamlConfigurationOptions options()
    {
        return yaml.options();
    }
}
