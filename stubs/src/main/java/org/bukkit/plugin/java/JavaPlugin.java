// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin
{
    public void onEnable()
    {
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type)
    {
        // Gives null for a plugin not loaded; Bukkit's getPlugin throws instead.
        return type.cast(Bukkit.plugins.get(type));
    }

    public Command getCommand(String name)
    {
        return Bukkit.commands.get(name);
    }
}
