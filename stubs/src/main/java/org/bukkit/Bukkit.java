// Stand-in for the Bukkit server
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
    public static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();
    public static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, World> worlds = new HashMap<>();
    private static final Server server = new Server();

    public static void main(String[] args) throws Exception
    {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
        {
            String[] words = in.nextLine().trim().split(" ", 2);
            Player p = join(words[0]);
            if (words.length > 1)
            {
                dispatchCommand(p, words[1]);
            }
        }
    }

    public static void start() throws Exception
    {
        createWorld("world");
        // Plugins enable in the order the class loader lists plugin.yml files, with none of
        // Bukkit's depend or softdepend ordering.
        for (URL url : Collections.list(Bukkit.class.getClassLoader().getResources("plugin.yml")))
        {
            YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(url.openStream()));
            JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
            plugins.put(plugin.getClass(), plugin);
            for (String name : yml.getConfigurationSection("commands").getKeys(false))
            {
                commands.put(name, new Command());
            }
            plugin.onEnable();
        }
    }

    public static Player join(String name)
    {
        return players.computeIfAbsent(name, n -> new Player(n, getWorld("world").getSpawnLocation()));
    }

    public static void createWorld(String name)
    {
        new File(server.getWorldContainer(), name).mkdirs();
        worlds.put(name, new World(name));
    }

    public static void deleteWorld(String name)
    {
        worlds.remove(name);
        new File(server.getWorldContainer(), name).delete();
    }

    public static Server getServer()
    {
        return server;
    }

    public static CommandSender getConsoleSender()
    {
        return message -> System.out.println("[console] " + message);
    }

    public static World getWorld(String name)
    {
        return worlds.get(name);
    }

    public static Player getPlayer(String name)
    {
        // Exact, case-sensitive lookup here; Bukkit's getPlayer also matches case-insensitively
        // and by name prefix.
        return players.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name)
    {
        return players.containsKey(name) ? players.get(name) : new OfflinePlayer(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        return command != null && command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
