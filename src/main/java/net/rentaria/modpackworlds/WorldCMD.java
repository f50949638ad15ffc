/*
 * Handles a player command that creates, recreates and visits per-player worlds named MW plus the
 * player's name, and manages who may enter them. World creation and deletion are handed to
 * Multiverse by dispatching its console commands, while ownership and residents are read and
 * written through the static Config helpers. The subcommand is picked first by argument count and
 * then by the first argument, compared case-insensitively, and input that matches nothing does
 * nothing.
 */
package net.rentaria.modpackworlds;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCMD implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Assumes the sender is a player; the cast throws for the console or a command block.
        Player p = (Player)sender;

        if(args.length == 1)
        {
            // create
            if(args[0].equalsIgnoreCase("create"))
            {
                // Whether the world folder exists decides if the player already has a world,
                // independent of the config entry.
                File file = new File(Bukkit.getServer().getWorldContainer(),"MW"+p.getName());
                if(!file.exists())
                {
                    p.sendMessage("Your world is being generated....");
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"mv create MW"+p.getName()+" normal");
                    // Registers the world in config so that isValidWorldOwner accepts it when
                    // other players use tp with this player's name.
                    Config.addWorldToCfg("MW"+p.getName());
                    p.sendMessage("Finished!");
                }
                else
                {
                    p.sendMessage("§cYou already have a world!");
                }
            }
            // tp to own world
            else if (args[0].equalsIgnoreCase("tp"))
            {
                // Teleporting to your own world checks Multiverse's world list rather than the
                // config.
                if(ModpackWorlds.getMultiverseCore().getMVWorldManager().isMVWorld("MW"+p.getName()))
                {
                    p.teleport(Bukkit.getWorld("MW" + p.getName()).getSpawnLocation());
                    // Seconds become ticks: the default of 10 gives 200 ticks of damage immunity.
                    p.setNoDamageTicks(Config.getJoinProtectionDuration()*20);
                }
                else
                {
                    p.sendMessage("§cYou have no world yet!");
                }
            }
            // recreate
            else if (args[0].equalsIgnoreCase("recreate"))
            {
                p.sendMessage("Your world is being deleted...");
                // The delete is followed by mvconfirm because the console has to confirm the
                // pending Multiverse delete before the create can reuse the name.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"mv delete MW"+p.getName());
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"mvconfirm");
                p.sendMessage("New world is being generated...");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"mv create MW"+p.getName()+" normal");
                // An existing config entry is kept, so residents added before survive a recreate.
                if(!Config.isValidWorldOwner("MW"+p.getName()))
                {
                    Config.addWorldToCfg("MW"+p.getName());
                }
                p.sendMessage("Finished!");
            }
            // setspawn
            else if (args[0].equalsIgnoreCase("setspawn"))
            {
                // Checks residency in the world the player stands in, with the owner counted as a
                // resident.
                if(Config.isResident(p,p.getLocation().getWorld().getName()))
                {
                    p.getLocation().getWorld().setSpawnLocation(p.getLocation().getBlockX(), p.getLocation().getBlockY(), p.getLocation().getBlockZ());
                    p.sendMessage("§aSet world spawn.");
                }
                else
                {
                    p.sendMessage("§cYou aren't a resident of this world!");
                }
            }
            // getresidents
            else if (args[0].equalsIgnoreCase("getresidents"))
            {
                    // Prints the list with the owner appended; residents [PlayerA] in MWSteve show
                    // as [PlayerA, Steve].
                    p.sendMessage(Config.getResidentsOfWorld(p.getWorld().getName()).toString());
            }
        }

        else if(args.length == 2)
        {
            // addresident
            if(args[0].equalsIgnoreCase("addresident"))
            {
                // The target must be online, or nothing is added and no message is sent. The
                // resident always goes into the sender's own world, wherever the sender stands.
                if(Bukkit.getPlayer(args[1]) != null)
                {
                    Config.addResidentToWorld(Bukkit.getPlayer(args[1]), "MW" + p.getName());
                    p.sendMessage("§aAdded resident!");
                }
            }
            // tp to another player's world
            else if(args[0].equalsIgnoreCase("tp"))
            {
                // Checks the config registration first and residency second; the owner passes
                // because getResidentsOfWorld appends the owner's name.
                if(Config.isValidWorldOwner("MW" + args[1]))
                {
                    if(Config.isResident(p,"MW"+args[1]))
                    {
                        p.teleport(Bukkit.getWorld("MW" + args[1]).getSpawnLocation());
                        p.setNoDamageTicks(Config.getJoinProtectionDuration()*20);
                    }
                    else
                    {
                        p.sendMessage("§cYou aren't a resident of this world!");
                    }
                }
                else
                {
                    p.sendMessage("§cThe given player doesn't have a world.");
                }
            }
            // removeresident
            else if(args[0].equalsIgnoreCase("removeresident"))
            {
                // Ownership means the current world's name minus its first two characters matches
                // the sender's name case-insensitively, so steve standing in MWSteve passes.
                if(p.getName().equalsIgnoreCase(p.getLocation().getWorld().getName().substring(2)))
                {
                    // getOfflinePlayer lets an offline target be removed, and the success message
                    // is sent even if the target was not a resident.
                    Config.removeResidentFromWorld(Bukkit.getOfflinePlayer(args[1]), p.getWorld().getName());
                    p.sendMessage("§aYou just removed §6"+args[1]+"§a from the residents of this world.");
                }
                else
                {
                    p.sendMessage("§cYou aren't the owner of this world!");
                }
            }
        }



        // Returning true for every input means Bukkit never shows the command's usage text.
        return true;
    }
}
