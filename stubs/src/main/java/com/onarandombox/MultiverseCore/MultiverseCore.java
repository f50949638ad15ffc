// Stand-in for the Multiverse-Core plug-in
package com.onarandombox.MultiverseCore;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import com.onarandombox.MultiverseCore.api.MVWorldManager;

public class MultiverseCore extends JavaPlugin implements CommandExecutor, MVWorldManager
{
    private String toDelete;

    public void onEnable()
    {
        getCommand("mv").setExecutor(this);
        getCommand("mvconfirm").setExecutor(this);
    }

    public MVWorldManager getMVWorldManager()
    {
        return this;
    }

    public boolean isMVWorld(String name)
    {
        return Bukkit.getWorld(name) != null;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if (label.equals("mvconfirm") && toDelete != null)
        {
            Bukkit.deleteWorld(toDelete);
            toDelete = null;
        }
        else if (args.length == 3 && args[0].equals("create") && !isMVWorld(args[1]))
        {
            // The environment in args[2] is ignored here, whereas Multiverse-Core's create uses it
            // to choose the world type.
            Bukkit.createWorld(args[1]);
        }
        else if (args.length == 2 && args[0].equals("delete") && isMVWorld(args[1]))
        {
            toDelete = args[1];
        }
        return true;
    }
}
