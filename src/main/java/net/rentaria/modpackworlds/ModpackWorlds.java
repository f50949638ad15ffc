/*
 * On enable, runs Config.setSettings before handing the world command to a WorldCMD;
 * getMultiverseCore fetches the running Multiverse-Core plugin.
 */
package net.rentaria.modpackworlds;

import org.bukkit.plugin.java.JavaPlugin;

import com.onarandombox.MultiverseCore.MultiverseCore;

public class ModpackWorlds extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        Config.setSettings();
        getCommand("world").setExecutor(new WorldCMD());
    }

    public static MultiverseCore getMultiverseCore()
    {
        return JavaPlugin.getPlugin(MultiverseCore.class);
    }
}
