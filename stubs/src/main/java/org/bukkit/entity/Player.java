// Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender
{
    public final List<String> messages = new ArrayList<>();
    private Location location;
    private int noDamageTicks;

    public Player(String name, Location location)
    {
        super(name);
        this.location = location;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + getName() + "] " + message);
        messages.add(message);
    }

    /**
     * Always succeeds and just swaps the location; Bukkit's teleport can fail, for example when
     * its teleport event is cancelled.
     */
    public boolean teleport(Location location)
    {
        this.location = location;
        return true;
    }

    public Location getLocation()
    {
        return location;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public void setNoDamageTicks(int ticks)
    {
        noDamageTicks = ticks;
    }

    public int getNoDamageTicks()
    {
        return noDamageTicks;
    }
}
