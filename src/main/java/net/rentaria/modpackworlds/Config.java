/*
 * Keeps the plugin's YAML configuration in one shared static object and provides helpers that
 * register worlds, manage each world's residents and read the join-protection setting. Each write
 * changes the in-memory configuration, saves it to disk and then reloads it, so after a successful
 * save the static field holds a freshly loaded copy. Worlds are stored under worlds.<world name>,
 * and the owner's name is the world name with its first two characters dropped.
 */
package net.rentaria.modpackworlds;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Config
{
    public static File ConfigFile = new File("plugins/ModpackWorlds", "config.yml");
    /**
     * Replaced by reload(), so any reference to the old object held elsewhere goes stale after a
     * write.
     */
    public static FileConfiguration Config = YamlConfiguration.loadConfiguration(ConfigFile);

    public static void save() throws IOException
    {
        Config.save(ConfigFile);
    }

    public static void reload()
    {
        Config = YamlConfiguration.loadConfiguration(ConfigFile);
    }

    public static void addWorldToCfg(String name)
    {
        // Stored as an empty string, not a list; getStringList reads it back as an empty list,
        // which addResidentToWorld then extends.
        Config.set("worlds."+name+".residents","");
        Config.set("worlds."+name+".exists",true);
        // If saving throws, the stack trace is printed and reload is skipped, so the change exists
        // only in memory.
        try
        {
            save();
            reload();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void setSettings()
    {
        Config.options().header("ModpackWorlds Plugin made by Sam Example in 2018 \n" +
                "Settings: \n" +
                "  JoinProtectionDuration: Sets the Join Protection to the given value (in Seconds). To disable it, choose the value -1");
        Config.options().copyHeader(true);
        // copyDefaults writes 10 only when the key is absent, so a value already in the file is
        // kept.
        Config.addDefault("settings.JoinProtectionDuration", 10);
        Config.options().copyDefaults(true);
        try
        {
            save();
            reload();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void addResidentToWorld(Player res, String name)
    {
        List<String> residents = Config.getStringList("worlds."+name+".residents");
        // Checking against the list that includes the owner keeps out duplicates and means the
        // owner is never stored as a resident.
        if(!getResidentsOfWorld(name).contains(res.getName()))
        {
            residents.add(res.getName());
            Config.set("worlds."+name+".residents", residents);
            try
            {
                save();
                reload();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void removeResidentFromWorld(OfflinePlayer res, String name)
    {
        if(getResidentsOfWorld(name).contains(res.getName()))
        {
            List<String> residents = Config.getStringList("worlds."+name+".residents");
            residents.remove(res.getName());
            Config.set("worlds."+name+".residents", residents);
            try
            {
                save();
                reload();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    // The owner (world name without the "MW" prefix) always counts as a resident
    public static List getResidentsOfWorld(String name)
    {
        List<String> residents = Config.getStringList("worlds."+name+".residents");
        // Expects a name of at least two characters; for MWSteve the returned list gains Steve,
        // which is how isResident accepts the owner.
        residents.add(name.substring(2));
        return residents;
    }

    public static Boolean isValidWorldOwner(String name)
    {
        // Only the config entry is checked, not whether the world folder or the Multiverse world
        // exists.
        if(Config.get("worlds."+name+".exists") != null)
        {
            return true;
        }
        return false;
    }

    public static Boolean isResident(Player p, String world)
    {
        if(getResidentsOfWorld(world).contains(p.getName()))
        {
            return true;
        }
        return false;
    }

    public static Integer getJoinProtectionDuration()
    {
        // The value is in seconds; callers multiply it by 20 to get ticks.
        return Config.getInt("settings.JoinProtectionDuration");
    }
}
