// Stand-in for Multiverse-Core's world manager
package com.onarandombox.MultiverseCore.api;

public interface MVWorldManager
{
    boolean isMVWorld(String name);
}
