// Stand-in for Bukkit's OfflinePlayer
package org.bukkit;

/**
 * A class here; Bukkit's OfflinePlayer is an interface.
 */
public class OfflinePlayer
{
    private final String name;

    public OfflinePlayer(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
